package io.device.neun;

import java.util.List;

/** Stand-in: the device-discovery SDK's search of a known device with the same identity as a new one. */
public final class DeviceLookup {
    private DeviceLookup() {}

    public static Device findDuplicate(List<Device> devices, String identity) {
        if (identity == null) {
            return null;
        }
        for (Device device : devices) {
            if (identity.equals(device.getIdentity())) {
                return device;
            }
        }
        return null;
    }
}
