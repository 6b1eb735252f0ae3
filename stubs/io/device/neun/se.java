package io.device.neun;

/** Stand-in: Connect SDK's AirPlay service config under its obfuscated name: the id under which this device pairs with the AirPlay device (k = get, l = set). */
public class se {
    private String deviceId = "";

    public String k() {
        return deviceId;
    }

    public void l(String deviceId) {
        this.deviceId = deviceId;
    }
}
