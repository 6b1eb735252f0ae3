package io.device.neun;

/** Stand-in: the device-discovery SDK's failure of an explorer to start. */
public class ExplorerException extends Exception {
    public ExplorerException(String message) {
        super(message);
    }
}
