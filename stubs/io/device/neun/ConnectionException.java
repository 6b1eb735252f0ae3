package io.device.neun;

import org.apache.thrift.TException;

/** Stand-in: the renamed name of the device-discovery SDK's base exception (its Thrift fork's TException); ProtocolException and c9b, the same under the SDK's other names, extend it. */
public class ConnectionException extends TException {
    public ConnectionException() {
    }

    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(Throwable cause) {
        super(cause);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
