package io.device.neun;

/** Stand-in: the device-discovery SDK's tracker of the discovery state that it reports to its cloud (explorers started, values notified, service exchanges); this build reports nothing, so each event is only taken. */
public class StateTracker {
    public StateTracker(Config config) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void reset() {
    }

    public void onNotify(String value) {
    }

    public void onNetworkEvent(NetworkEvent event) {
    }

    public void onServicesExchanged(LocalExplorer explorer, DeviceRecord record) {
    }
}
