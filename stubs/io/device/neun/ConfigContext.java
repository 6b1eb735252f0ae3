package io.device.neun;

/** Stand-in: the device-discovery SDK's holder of the sink that takes a new remote configuration; this build applies none. */
public final class ConfigContext {
    private static final ConfigContext INSTANCE = new ConfigContext();

    /** Takes a configuration. */
    public interface ConfigSink {
        void update(String config);
    }

    private ConfigContext() {}

    public static ConfigContext getInstance() {
        return INSTANCE;
    }

    public ConfigSink getConfigSink() {
        return config -> Log2.debug("ConfigContext", "Configuration not applied in this build");
    }
}
