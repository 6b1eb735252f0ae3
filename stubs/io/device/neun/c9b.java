package io.device.neun;

/** Stand-in: the obfuscated name under which the device-discovery SDK uses its Thrift fork's TException (a libthrift TException); an alias that extends the SDK's other names of it. */
public class c9b extends ProtocolException {
    public c9b() {
    }

    public c9b(String message) {
        super(message);
    }

    public c9b(Throwable cause) {
        super(cause);
    }

    public c9b(String message, Throwable cause) {
        super(message, cause);
    }
}
