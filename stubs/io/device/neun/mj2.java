package io.device.neun;

import java.util.List;

/** Stand-in: the obfuscated name of the device registry in the device-discovery SDK's mDNS files: F = whether a snapshot's services are unknown, o = a device by uuid, L = sort services. */
public class mj2 extends DeviceRegistry {
    public boolean F(String snapshot) {
        return getServicesByHash(snapshot).isEmpty();
    }

    public ze2 o(String uuid, boolean copy) {
        Device device = getDevice(uuid, copy);
        return device == null ? null : new ze2(device);
    }

    public static void L(List<Description> services) {
        sortServices(services);
    }
}
