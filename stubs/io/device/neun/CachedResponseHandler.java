package io.device.neun;

import java.io.IOException;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/**
 * Stand-in: an unidentified HTTP library's handler that ResponseCacheFactory makes: it writes a
 * response's body into its buffer and answers the response's status and headers.
 */
public final class CachedResponseHandler implements ResponseHandler<CachedResponse> {
    public final ByteSink contentBuffer;
    public final ResponseCache cache;

    public CachedResponseHandler(ByteSink contentBuffer, ResponseCache cache) {
        this.contentBuffer = contentBuffer;
        this.cache = cache;
    }

    @Override
    public CachedResponse handleResponse(HttpResponse response) throws IOException {
        HttpEntity entity = response.getEntity();
        if (entity != null) {
            entity.writeTo(contentBuffer.outputStream());
            contentBuffer.flush();
        }
        return new CachedResponse(response.getStatusLine().getStatusCode(), response.getAllHeaders());
    }
}
