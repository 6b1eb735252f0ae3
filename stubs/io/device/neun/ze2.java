package io.device.neun;

/** Stand-in: the obfuscated name of the device struct in the device-discovery SDK's discovery files. */
public class ze2 extends Device {
    public ze2(Device device) {
        super(device);
    }
}
