package io.device.neun;

import org.apache.thrift.protocol.TStruct;

/** Stand-in: the obfuscated name of libthrift's TStruct in the device-discovery SDK; it hands on as the real one. */
public final class tab {
    public final String a;

    public tab(String a) {
        this.a = a;
    }

    TStruct real() {
        return new TStruct(a);
    }
}
