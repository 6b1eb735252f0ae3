package io.device.neun;

import org.apache.thrift.protocol.TField;

/** Stand-in: the obfuscated name of libthrift's TField in the device-discovery SDK, whose fields it reads as a (name), b (type) and c (id); an alias that extends it. */
public class g9b extends TField {
    public final String a;
    public final byte b;
    public final short c;

    public g9b(String a, byte b, short c) {
        super(a, b, c);
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
