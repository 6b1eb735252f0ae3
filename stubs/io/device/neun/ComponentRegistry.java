package io.device.neun;

import java.util.Collection;
import java.util.Collections;

/**
 * Stand-in: the device-discovery SDK's registry of the platform's components, channel factories
 * and servers, with the members that its files call. This build's platform offers no component and
 * no channel, so lookups find none; AppContext is the same registry under the SDK's other name.
 */
public class ComponentRegistry {
    private final PolicyStore policyStore = new PolicyStore();

    public static ComponentRegistry getInstance() {
        return AppContext.getInstance();
    }

    public static ComponentRegistry current() {
        return getInstance();
    }

    public static ComponentRegistry getDefault() {
        return getInstance();
    }

    public static ComponentRegistry instance() {
        return getInstance();
    }

    public boolean hasComponent(Class<?> type) {
        return false;
    }

    public <T> T getComponent(Class<T> type) {
        return null;
    }

    public boolean has(Class<?> type) {
        return hasComponent(type);
    }

    public <T> T get(Class<T> type) {
        return getComponent(type);
    }

    public boolean hasFeature(Class<?> type) {
        return hasComponent(type);
    }

    public <T> T getFeature(Class<T> type) {
        return getComponent(type);
    }

    public ChannelFactory getChannelFactory(String channelId) {
        return null;
    }

    public Collection<ChannelFactory> getChannelFactories() {
        return Collections.emptyList();
    }

    public InternalChannelFactory getInternalChannel(Description service, String channelId) {
        return null;
    }

    public Collection<InternalChannelFactory> getInternalChannels() {
        return Collections.emptyList();
    }

    /** The id of the internal channel of this process; none in this build. */
    public String getLocalChannelId() {
        return null;
    }

    public String getAppId() {
        return AppContext.getInstance().getPackageName();
    }

    public String getDeviceId() {
        return AppContext.getInstance().getLocalDeviceUuid();
    }

    public PolicyStore getPolicyStore() {
        return policyStore;
    }

    public void registerServer(WPServer server) {
    }
}
