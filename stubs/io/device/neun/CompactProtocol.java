package io.device.neun;

import org.apache.thrift.protocol.TCompactProtocol;

/** Stand-in: the device-discovery SDK's compact protocol over one of its transports; it hands on to libthrift's TCompactProtocol. */
public class CompactProtocol extends z9b {
    public CompactProtocol(io.device.neun.Transport transport) {
        super(new TCompactProtocol(transport.asThrift()));
    }
}
