package io.device.neun;

/** Stand-in: the obfuscated name of the device-discovery SDK's client type (its Thrift fork's TServiceClient: j = input, t = output protocol). */
public interface nab {
    z9b j();

    z9b t();
}
