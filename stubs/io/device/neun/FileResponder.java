package io.device.neun;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/** Stand-in: the file responder of the NanoHTTPD build that BrowseHttpServer serves with: a file's bytes (or a directory's listing), and the resource that a path names. */
public final class FileResponder {
    private FileResponder() {}

    public static NanoHTTPD.Response serveFile(String uri, Map<String, String> headers, File file) {
        if (file.isDirectory()) return LocalHttpServer.newResourceResponse(file);
        try {
            return LocalHttpServer.newStreamResponse(NanoHTTPD.Response.Status.OK, NanoHTTPD.getMimeTypeForFile(uri),
                    new FileInputStream(file), file.length());
        } catch (IOException e) {
            return LocalHttpServer.newTextResponse(NanoHTTPD.Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "Not found: " + uri);
        }
    }

    /** The file that a path names; the root for none. */
    public static File resolveResource(String uri) { return new File(uri == null || uri.isEmpty() ? "/" : uri); }
}
