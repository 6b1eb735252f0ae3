package io.device.neun;

/** Stand-in: the device-discovery SDK's failure to start, which its lifecycle listeners get. */
public class WhisperPlayException extends Exception {
    public WhisperPlayException(String message) {
        super(message);
    }
}
