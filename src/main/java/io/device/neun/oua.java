/*
 * Apache HttpClient retry handler that treats a request as idempotent only when its upper-cased
 * method name maps to true in a per-instance map. GET, HEAD, PUT, DELETE, OPTIONS and TRACE are
 * registered at construction, so POST is never treated as idempotent.
 */
package io.device.neun;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.http.HttpRequest;
import org.apache.http.annotation.Contract;
import org.apache.http.annotation.ThreadingBehavior;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;

@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class oua
        extends DefaultHttpRequestRetryHandler {

    public final Map<String, Boolean> e;

    public oua(final int retryCount, final boolean requestSentRetryEnabled) {
        super(retryCount, requestSentRetryEnabled);
        this.e = new ConcurrentHashMap<String, Boolean>();
        this.e.put("GET", Boolean.TRUE);
        this.e.put("HEAD", Boolean.TRUE);
        this.e.put("PUT", Boolean.TRUE);
        this.e.put("DELETE", Boolean.TRUE);
        this.e.put("OPTIONS", Boolean.TRUE);
        this.e.put("TRACE", Boolean.TRUE);
    }

    @Override
    public boolean handleAsIdempotent(final HttpRequest request) {
        // Locale.ROOT upper-casing makes "get" match the GET entry under any default locale, and a
        // method missing from the map gives false.
        final String method = request.getRequestLine().getMethod().toUpperCase(Locale.ROOT);
        final Boolean b = this.e.get(method);
        return b != null && b;
    }

    /**
     * Defaults to three retries with retry of already-sent requests disabled.
     */
    public oua() {
        this(3, false);
    }

}
