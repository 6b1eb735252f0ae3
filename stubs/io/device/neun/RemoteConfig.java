package io.device.neun;

import android.content.Context;
import java.util.Map;

/** Stand-in: the device-discovery SDK's remote configuration, which it fetches from its cloud with this device's data; this build fetches none, so the configuration stays unset and listeners hear nothing. */
public final class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    /** Hears a new configuration. */
    public interface Listener {
        void onConfigurationUpdated(String config);
    }

    /** Where listeners of the configuration register. */
    public static final class Registry {
        private static final Registry INSTANCE = new Registry();

        private Registry() {}

        public static Registry get() {
            return INSTANCE;
        }

        /** Returns the current configuration, none in this build. */
        public String addListener(Listener listener) {
            return null;
        }
    }

    private RemoteConfig() {}

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Map<String, String> deviceData, boolean fetchNow) {
    }
}
