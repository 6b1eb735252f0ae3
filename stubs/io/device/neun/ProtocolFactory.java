package io.device.neun;

/** Stand-in: the device-discovery SDK's protocol factory (its Thrift fork's TProtocolFactory): a protocol over one of its transports. */
public interface ProtocolFactory {
    z9b create(Transport transport);

    /** The name under which the servers (WPServer, PollingWorker) ask for it. */
    default z9b getProtocol(Transport transport) {
        return create(transport);
    }
}
