package io.device.neun;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Stand-in: the device-discovery SDK's monitor of open connections, where connection managers register while their transport is open; this build keeps the set only. */
public final class ConnectionMonitor {
    /** The one monitor. */
    public static final class Holder {
        private static final ConnectionMonitor INSTANCE = new ConnectionMonitor();

        private Holder() {}

        public static ConnectionMonitor getInstance() {
            return INSTANCE;
        }
    }

    private final Set<Object> connections = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public void register(Object connection) {
        connections.add(connection);
    }

    public void unregister(Object connection) {
        connections.remove(connection);
    }
}
