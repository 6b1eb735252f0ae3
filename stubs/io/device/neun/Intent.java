package io.device.neun;

/** Stand-in: the obfuscated name under which the device-discovery SDK's media player files use its device struct (r = uuid, o = name). */
public class Intent extends Device {
    public Intent(Device device) {
        super(device);
    }

    public String o() {
        return friendlyName;
    }
}
