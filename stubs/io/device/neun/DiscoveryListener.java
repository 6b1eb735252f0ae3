package io.device.neun;

/** Stand-in: the device-discovery SDK's listener of its explorers (devices and services found and lost, discoverability, network events), with the context it gives them, as the discovery manager implements it. */
public interface DiscoveryListener {
    Device getDevice(String uuid) throws c9b;

    void notifyExplorers(String value);

    boolean deviceFound(DiscoveryConfig explorer, Device device);

    void deviceLost(DiscoveryConfig explorer, Device device);

    void serviceFound(DiscoveryConfig explorer, Description description, Device device);

    void serviceLost(DiscoveryConfig explorer, Description description, Device device);

    void onNetworkEvent(NetworkEvent event);

    void onDiscoverable(DiscoveryConfig explorer);

    void onExplorerUpdated(DiscoveryConfig explorer);

    DeviceRegistry getDeviceRegistry();

    StateTracker getStateTracker();

    AnnouncerConfig getAnnouncer();

    /** The obfuscated name of getDeviceRegistry. */
    default DeviceRegistry h() {
        return getDeviceRegistry();
    }

    /** The obfuscated name of onExplorerUpdated, which an explorer calls when its search ends. */
    default void c(DiscoveryConfig explorer) {
        onExplorerUpdated(explorer);
    }
}
