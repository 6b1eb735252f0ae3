package io.device.neun;

import org.apache.thrift.protocol.TProtocol;

/** Stand-in: the device-discovery SDK's client factory (its Thrift fork's TServiceClientFactory, whose clients are DualSource): one client over a protocol, or over an input and an output protocol. */
public interface ServiceClientFactory<T extends DualSource> {
    T getClient(TProtocol protocol);

    T getClient(TProtocol input, TProtocol output);
}
