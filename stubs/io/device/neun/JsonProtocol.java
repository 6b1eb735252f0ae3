package io.device.neun;

import org.apache.thrift.protocol.TJSONProtocol;

/** Stand-in: the device-discovery SDK's JSON protocol over one of its transports; it hands on to libthrift's TJSONProtocol. */
public class JsonProtocol extends z9b {
    public JsonProtocol(io.device.neun.Transport transport) {
        super(new TJSONProtocol(transport.asThrift()));
    }
}
