package io.device.neun;

/** Stand-in: the device-discovery SDK's protocol factory (its Thrift fork's TProtocolFactory): a protocol over one of its transports. */
public interface ProtocolFactory {
    z9b create(Transport transport);
}
