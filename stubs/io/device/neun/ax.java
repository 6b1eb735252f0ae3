package io.device.neun;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in: the obfuscated HTTP helper of the AirPlay pairing library: c = GET, d = POST, e = PUT of
 * a path over a paired socket, answering the body; any status but 2xx fails with an IOException
 * whose message ends with the status.
 */
public final class ax {
    private ax() {}

    public static String c(Socket socket, String path) throws IOException {
        return request(socket, "GET", path, null, null);
    }

    public static String d(Socket socket, String path, String contentType, byte[] body) throws IOException {
        return request(socket, "POST", path, contentType, body);
    }

    public static String e(Socket socket, String path, String contentType, byte[] body) throws IOException {
        return request(socket, "PUT", path, contentType, body);
    }

    private static String request(Socket socket, String method, String path, String contentType, byte[] body) throws IOException {
        StringBuilder head = new StringBuilder(method + " " + path + " HTTP/1.1\r\n");
        head.append("Content-Length: ").append(body == null ? 0 : body.length).append("\r\n");
        if (contentType != null) {
            head.append("Content-Type: ").append(contentType).append("\r\n");
        }
        head.append("\r\n");
        OutputStream out = socket.getOutputStream();
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (body != null) {
            out.write(body);
        }
        out.flush();
        InputStream in = socket.getInputStream();
        String statusLine = readLine(in);
        int length = 0;
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            if (line.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        byte[] content = new byte[length];
        for (int read = 0; read < length; ) {
            int count = in.read(content, read, length - read);
            if (count < 0) {
                throw new IOException("Connection closed");
            }
            read += count;
        }
        String[] parts = statusLine.split(" ");
        int status = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        if (status < 200 || status >= 300) {
            throw new IOException(method + " " + path + " failed with status " + status);
        }
        return new String(content, StandardCharsets.UTF_8);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("Connection closed");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1.name());
    }
}
