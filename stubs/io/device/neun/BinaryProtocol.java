package io.device.neun;

import org.apache.thrift.protocol.TBinaryProtocol;

/** Stand-in: the device-discovery SDK's binary protocol over one of its transports; it hands on to libthrift's TBinaryProtocol. */
public class BinaryProtocol extends z9b {
    /** Makes binary protocols over the SDK's transports. */
    public static class Factory implements ProtocolFactory {
        @Override
        public z9b create(io.device.neun.Transport transport) {
            return new BinaryProtocol(transport);
        }
    }

    public BinaryProtocol(io.device.neun.Transport transport) {
        super(new TBinaryProtocol(transport.asThrift()));
    }
}
