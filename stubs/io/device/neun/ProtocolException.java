package io.device.neun;

/** Stand-in: another renamed name of the device-discovery SDK's base exception, which its connection manager throws. */
public class ProtocolException extends ConnectionException {
    public ProtocolException() {
    }

    public ProtocolException(String message) {
        super(message);
    }

    public ProtocolException(Throwable cause) {
        super(cause);
    }

    public ProtocolException(String message, Throwable cause) {
        super(message, cause);
    }
}
