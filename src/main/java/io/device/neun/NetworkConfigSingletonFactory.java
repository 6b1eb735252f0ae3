package io.device.neun;

/**
 * Creates NetworkConfig with no arguments, and ApiClientSingletonFactory depends on it when
 * creating ApiClient.
 */
public final class NetworkConfigSingletonFactory extends no5<NetworkConfig>
        implements n84<yy9, x88, NetworkConfig> {
    public static final NetworkConfigSingletonFactory INSTANCE = new NetworkConfigSingletonFactory();

    public NetworkConfigSingletonFactory() {
        super(2);
    }

    @Override
    @mo7
    public final NetworkConfig invoke(@mo7 yy9 single,
                                           @mo7 x88 it) {
        v75.p(single, "$this$single");
        v75.p(it, "it");
        return new NetworkConfig();
    }
}
