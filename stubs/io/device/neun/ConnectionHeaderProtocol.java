package io.device.neun;

import java.nio.charset.StandardCharsets;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;

/**
 * Stand-in: the device-discovery SDK's protocol of the HTTP-like header block that opens a
 * connection: readString reads the block up to its blank line, which must start with the given
 * prefix, and writeString writes text as it is.
 */
public class ConnectionHeaderProtocol extends z9b {
    private static final int MAX_HEADER_LENGTH = 8192;
    private final io.device.neun.Transport transport;
    private final String prefix;

    public ConnectionHeaderProtocol(io.device.neun.Transport transport) {
        this(transport, "POST");
    }

    protected ConnectionHeaderProtocol(io.device.neun.Transport transport, String prefix) {
        super(new TBinaryProtocol(transport.asThrift()));
        this.transport = transport;
        this.prefix = prefix;
    }

    @Override
    public String readString() throws TException {
        StringBuilder header = new StringBuilder();
        byte[] one = new byte[1];
        while (header.length() < 4 || !header.substring(header.length() - 4).equals("\r\n\r\n")) {
            if (header.length() >= MAX_HEADER_LENGTH) {
                throw new TransportException(0, "Header too long");
            }
            transport.readAll(one, 0, 1);
            char c = (char) (one[0] & 0xff);
            if (header.length() < prefix.length() && c != prefix.charAt(header.length())) {
                throw new ReadFailedException(header.length() == 0 ? one[0] : (byte) header.charAt(0));
            }
            header.append(c);
        }
        return header.toString();
    }

    @Override
    public void writeString(String text) throws TException {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        transport.write(bytes, 0, bytes.length);
    }
}
