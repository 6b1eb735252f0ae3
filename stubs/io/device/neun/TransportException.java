package io.device.neun;

/** Stand-in: the renamed name of the device-discovery SDK's transport exception (its Thrift fork's TTransportException): type 0 unknown, 1 not open, 3 timed out, 4 end of file, 5 closed by the peer. */
public class TransportException extends c9b {
    public final int type;

    public TransportException(int type, String message) {
        super(message);
        this.type = type;
    }

    public TransportException(int type, String message, Throwable cause) {
        super(message, cause);
        this.type = type;
    }

    public TransportException(int type) {
        this(type, null, null);
    }

    public TransportException(int type, Throwable cause) {
        this(type, cause.getMessage(), cause);
    }

    public TransportException(String message, Throwable cause) {
        this(0, message, cause);
    }

    public TransportException(String message) {
        this(0, message);
    }

    public TransportException(Throwable cause) {
        this(cause instanceof TransportException ? ((TransportException) cause).type : 0, cause.getMessage(), cause);
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return type;
    }

    public int getErrorType() {
        return type;
    }
}
