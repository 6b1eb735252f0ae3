package com.connectsdk.service;

/**
 * Stand-in for Connect SDK's DeviceService (served by no registry): one way of talking to a cast
 * device, the description of such a service (i), and the kinds of pairing it may ask for.
 */
public class DeviceService {
    /** The description of a device's service as discovery found it: its address and name. */
    public static class i {
        public final String ipAddress;
        public final String friendlyName;

        public i(String ipAddress, String friendlyName) {
            this.ipAddress = ipAddress;
            this.friendlyName = friendlyName;
        }
    }

    public enum PairingType {
        NONE,
        FIRST_SCREEN,
        PIN_CODE,
        MIXED
    }
}
