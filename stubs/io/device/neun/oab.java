package io.device.neun;

/** Stand-in: the obfuscated name of the device-discovery SDK's client factory (its Thrift fork's TServiceClientFactory): a client over one protocol, or over an input and an output protocol. */
public interface oab<T> {
    T a(z9b protocol);

    T b(z9b input, z9b output);
}
