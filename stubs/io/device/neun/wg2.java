package io.device.neun;

import java.util.List;

/** Stand-in: the obfuscated name of a device with its services in the device-discovery SDK's discovery files (h = the device, i = its services). */
public class wg2 extends DeviceRecord {
    public wg2(DeviceRecord record) {
        super(record.device, record.services);
    }

    public Device h() {
        return device;
    }

    public List<Description> i() {
        return services;
    }
}
