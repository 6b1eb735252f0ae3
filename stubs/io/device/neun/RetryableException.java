package io.device.neun;

/** Stand-in: the device-discovery SDK's sign that a failed connection may be tried again; it carries the failure. */
public class RetryableException extends c9b {
    public RetryableException(String message, Throwable error) {
        super(message, error);
    }

    public Throwable getError() {
        return getCause();
    }
}
