package io.device.neun;

/** Stand-in: the device-discovery SDK's explorer, one way of finding devices (mDNS, cloud, ...) on one channel, with the members that its discovery manager calls; this build registers no explorer. */
public interface DiscoveryConfig {
    String getId();

    /** The registrar's name of getId. */
    default String getExplorerId() {
        return getId();
    }

    String getDiscoveryType();

    String getChannel();

    void start(DiscoveryListener listener, DiscoveryRpc.ServiceInterface registrar, AnnouncementUpdate update) throws ExplorerException;

    void stop(boolean force);

    void search(boolean force);

    void stopSearch();

    void startDiscoverable();

    void stopDiscoverable();

    void addDiscoveryRecord(Description description);

    void removeDiscoveryRecord(Description description);

    void reAnnounce(AnnouncementUpdate update, boolean force);

    void onNotify(String value);

    void onNetworkEvent(NetworkEvent event);

    void clearExternalDevices();
}
