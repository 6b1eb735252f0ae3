package io.device.neun;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/** Stand-in: NanoHTTPD under the names of another build, which BrowseHttpServer extends: its requests come as a Session and its responses are made from a stream, a text or a resource; each hands on. */
public abstract class LocalHttpServer extends NanoHTTPD {
    public LocalHttpServer(String hostname, int port) { super(hostname, port); }

    public abstract Response serve(Session session);

    @Override
    public final Response serve(IHTTPSession session) { return serve(new Session(session)); }

    public static Response newStreamResponse(Response.Status status, String mimeType, InputStream data, long totalBytes) {
        return newFixedLengthResponse(status, mimeType, data, totalBytes);
    }

    public static Response newTextResponse(Response.Status status, String mimeType, String text) {
        return newFixedLengthResponse(status, mimeType, text);
    }

    /** A directory as the list of its entries' names, one a line; 404 when it isn't one. */
    public static Response newResourceResponse(File resource) {
        String[] names = resource.list();
        if (names == null) return newTextResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found: " + resource);
        return newTextResponse(Response.Status.OK, MIME_PLAINTEXT, String.join("\n", names));
    }

    public static final class Session {
        private final IHTTPSession session;

        Session(IHTTPSession session) { this.session = session; }

        public String getUri() { return session.getUri(); }

        public String getQueryString() { return session.getQueryParameterString(); }

        public Map<String, String> getHeaders() { return session.getHeaders(); }

        public Method getMethod() { return session.getMethod(); }

        public void parseBody(Map<String, String> files) throws IOException, ResponseException { session.parseBody(files); }
    }
}
