package io.device.neun;

/** Stand-in: the obfuscated name of the device-discovery SDK's struct base type (its Thrift fork's TBase: a = read, b = write). */
public interface m8b extends Comparable<Object> {
    void a(z9b protocol) throws c9b;

    void b(z9b protocol) throws c9b;
}
