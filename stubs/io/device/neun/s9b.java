package io.device.neun;

import org.apache.thrift.protocol.TMap;

/** Stand-in: the obfuscated name of libthrift's TMap in the device-discovery SDK, whose fields it reads as a (key type), b (value type) and c (size); each value hands on as the real one. */
public final class s9b {
    public final byte a;
    public final byte b;
    public final int c;

    public s9b(byte a, byte b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    TMap real() {
        return new TMap(a, b, c);
    }
}
