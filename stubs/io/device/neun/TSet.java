package io.device.neun;

/** Stand-in: the device-discovery SDK's set header (libthrift's TSet) under the name and fields that MarshalHelper reads: a (element type) and b (size); it hands on as the real one. */
public final class TSet {
    public final byte a;
    public final int b;

    public TSet(byte a, int b) {
        this.a = a;
        this.b = b;
    }

    org.apache.thrift.protocol.TSet real() {
        return new org.apache.thrift.protocol.TSet(a, b);
    }
}
