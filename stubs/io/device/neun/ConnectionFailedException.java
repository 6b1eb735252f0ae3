package io.device.neun;

/** Stand-in: the device-discovery SDK's connection failure, whose type is the SDK's error code (1 no route, 2 unreachable, 1001-1013 refused by the remote side, -1 unknown). */
public class ConnectionFailedException extends TransportException {
    public ConnectionFailedException(int type) {
        super(type, "Connection failed, code " + type);
    }

    public ConnectionFailedException(int type, String message) {
        super(type, message);
    }

    public ConnectionFailedException(int type, Throwable cause) {
        super(type, cause == null ? null : cause.getMessage(), cause);
    }

    /** The error code, under the name that the property helpers log. */
    public int getReason() {
        return type;
    }
}
