package io.device.neun;

import org.apache.thrift.protocol.TMessage;

/** Stand-in: the obfuscated name of libthrift's TMessage in the device-discovery SDK, whose fields it reads as a (name), b (type) and c (sequence id); each value hands on as the real one. */
public final class u9b {
    public final String a;
    public final byte b;
    public final int c;

    public u9b(String a, byte b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    TMessage real() {
        return new TMessage(a, b, c);
    }
}
