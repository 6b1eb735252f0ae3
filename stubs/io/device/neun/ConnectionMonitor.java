package io.device.neun;

/** Stand-in: the device-discovery SDK's monitor of open connections, where connection managers register while their transport is open; nothing here reads it, so it keeps none. */
public final class ConnectionMonitor {
    /** The one monitor. */
    public static final class Holder {
        private static final ConnectionMonitor INSTANCE = new ConnectionMonitor();

        private Holder() {}

        public static ConnectionMonitor getInstance() {
            return INSTANCE;
        }
    }

    public void register(Object connection) {
    }

    public void unregister(Object connection) {
    }
}
