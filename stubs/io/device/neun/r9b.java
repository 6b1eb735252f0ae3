package io.device.neun;

import org.apache.thrift.protocol.TList;

/** Stand-in: the obfuscated name of libthrift's TList in the device-discovery SDK, whose fields it reads as a (element type) and b (size); each value hands on as the real one. */
public final class r9b {
    public final byte a;
    public final int b;

    public r9b(byte a, int b) {
        this.a = a;
        this.b = b;
    }

    TList real() {
        return new TList(a, b);
    }
}
