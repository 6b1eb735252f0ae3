package io.device.neun;

import org.apache.thrift.TException;

/** Stand-in: the obfuscated name under which the device-discovery SDK uses libthrift's TException; an alias that extends it. */
public class c9b extends TException {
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
