package io.device.neun;

/** Stand-in: the device-discovery SDK's failure to reach the device's Bluetooth service. */
public class HolderException extends Exception {
    public HolderException(String message) {
        super(message);
    }
}
