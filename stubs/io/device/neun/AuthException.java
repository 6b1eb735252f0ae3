package io.device.neun;

/** Stand-in: the device-discovery SDK's failure of a connection's token check. */
public class AuthException extends TransportException {
    public AuthException(String message) {
        super(message);
    }
}
