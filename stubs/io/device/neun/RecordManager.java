package io.device.neun;

import java.util.List;

/** Stand-in: the device-discovery SDK's checker of devices that the registrar was told about: it hands them to its discovery manager as found on their route's channel. */
public class RecordManager {
    public final DiscoveryManager2 manager;

    public RecordManager(DiscoveryManager2 manager) {
        this.manager = manager;
    }

    public void addDevices(List<Device> devices) {
        for (Device device : devices) {
            if (device.getRouteCount() > 0) {
                manager.onDeviceFromConnection(device, device.getRoutes().keySet().iterator().next());
            }
        }
    }

    /** A channel went away; this manager keeps nothing per channel. */
    public void onChannelLost(String channel) {
    }

    public void start() {
    }

    public void stop() {
    }
}
