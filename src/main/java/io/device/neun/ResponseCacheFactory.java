/*
 * Creates a new response handler for each content buffer it is given. Every handler from one
 * factory gets the same cache. A null cache falls back to Defaults.DEFAULT_CACHE.
 */
package io.device.neun;

import org.apache.http.annotation.ThreadingBehavior;
import org.apache.http.client.ResponseHandler;

/**
 * Factory of {@link CachedResponseHandler} instances that share one {@link ResponseCache}.
 */
@ThreadSafe(threading = ThreadingBehavior.IMMUTABLE_CONDITIONAL)
public class ResponseCacheFactory implements ResponseHandlerFactory<CachedResponse> {

    /**
     * Built with null, so it uses Defaults.DEFAULT_CACHE.
     */
    public static final ResponseCacheFactory DEFAULT = new ResponseCacheFactory(null);

    public final ResponseCache cache;

    public ResponseCacheFactory(final ResponseCache cache) {
        // Makes cache non-null for every handler this factory creates.
        this.cache = cache != null ? cache : Defaults.DEFAULT_CACHE;
    }

    public ResponseCacheFactory() {
        this(null);
    }

    @Override
    public ResponseHandler<CachedResponse> createHandler(final ByteSink contentBuffer) {
        // A new handler is made on each call, so buffers are never shared between handlers, but
        // the cache is.
        return new CachedResponseHandler(contentBuffer, cache);
    }

}
