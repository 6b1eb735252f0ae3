package io.device.neun;

/** Stand-in: the device-discovery SDK's protocol of the header block that answers a connection, which starts with the HTTP status line. */
public class ResponseHeaderProtocol extends ConnectionHeaderProtocol {
    public ResponseHeaderProtocol(io.device.neun.Transport transport) {
        super(transport, "HTTP");
    }
}
