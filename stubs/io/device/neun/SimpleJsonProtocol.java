package io.device.neun;

import org.apache.thrift.protocol.TSimpleJSONProtocol;

/** Stand-in: the device-discovery SDK's write-only JSON protocol over one of its transports; it hands on to libthrift's TSimpleJSONProtocol. */
public class SimpleJsonProtocol extends z9b {
    public SimpleJsonProtocol(io.device.neun.Transport transport) {
        super(new TSimpleJSONProtocol(transport.asThrift()));
    }
}
