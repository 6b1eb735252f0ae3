package io.device.neun;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

    public class BrowseHttpServer extends LocalHttpServer {
        public static final String SERVER_NAME = "NanoHTTPDServer";
        public static final String BROWSE_ROUTE = "browse";

        public BrowseHttpServer(int port) {
            super(null, port);
        }

        public static LocalHttpServer.Response newRangedResponse(LocalHttpServer.Response.Status status, String mimeType, InputStream data, long totalBytes) {
            LocalHttpServer.Response response = LocalHttpServer.newStreamResponse(status, mimeType, data, totalBytes);
            response.addHeader("Accept-Ranges", "bytes");
            return response;
        }

        public static LocalHttpServer.Response newRangedTextResponse(LocalHttpServer.Response.Status status, String mimeType, String text) {
            LocalHttpServer.Response response = LocalHttpServer.newTextResponse(status, mimeType, text);
            response.addHeader("Accept-Ranges", "bytes");
            return response;
        }

        public static LocalHttpServer.Response newPlainTextResponse(String message) {
            return newRangedTextResponse(LocalHttpServer.Response.Status.OK, "text/plain", message);
        }

        @Override
        public LocalHttpServer.Response serve(LocalHttpServer.Session session) {
            if (!TextUtils.isEmpty(session.getUri())
                    && !session.getUri().equals("/")
                    && !BrowseHttpServer.BROWSE_ROUTE.equalsIgnoreCase(session.getQueryString())) {
                Map<String, String> headers = session.getHeaders();

                LocalHttpServer.Method method = session.getMethod();
                String uri = session.getUri();

                // Handle the request
                Map<String, String> parms = new HashMap<>();
                if (LocalHttpServer.Method.POST.equals(method) || LocalHttpServer.Method.PUT.equals(method)) {
                    try {
                        session.parseBody(parms);
                    } catch (IOException ioException) {
                        return newPlainTextResponse("Internal Error IO Exception: " + ioException.getMessage());
                    } catch (LocalHttpServer.ResponseException re) {
                        return LocalHttpServer.newTextResponse(re.getStatus(), "text/plain", re.getMessage());
                    }
                }

                return FileResponder.serveFile(uri, headers, new File(uri));
            } else {
                return LocalHttpServer.newResourceResponse(FileResponder.resolveResource(session.getUri()));
            }
        }
    }
