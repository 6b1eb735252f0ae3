package io.device.neun;

import org.apache.thrift.protocol.TProtocol;

/** Stand-in: the device-discovery SDK's client factory (its Thrift fork's TServiceClientFactory, whose clients are DualSource): one client over a protocol, or over an input and an output protocol; its obfuscated name oab hands on to it. */
public interface ServiceClientFactory<T extends DualSource> extends oab<T> {
    T getClient(TProtocol protocol);

    T getClient(TProtocol input, TProtocol output);

    /** The connection manager's name of getClient. */
    default T create(TProtocol protocol) {
        return getClient(protocol);
    }

    @Override
    default T a(z9b protocol) {
        return getClient(protocol);
    }

    @Override
    default T b(z9b input, z9b output) {
        return getClient(input, output);
    }
}
