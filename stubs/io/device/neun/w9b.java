package io.device.neun;

/** Stand-in: the obfuscated name of libthrift's TProcessor in the device-discovery SDK (a = process). */
public interface w9b {
    boolean a(z9b input, z9b output) throws c9b;
}
