package io.device.neun;

/** Stand-in: the device-discovery SDK's refusal of a listener call made before the SDK has started. */
public class ListenerException extends Exception {
    public ListenerException() {
        super("WhisperPlay is not started");
    }
}
