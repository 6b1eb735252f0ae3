/*
 * Passes every HttpEntity call straight to one wrapped entity and returns its result unchanged;
 * because the class is not final, a subclass can override single calls and leave the rest
 * forwarding.
 */
package io.device.neun;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import org.apache.http.HttpEntity;
import org.apache.http.Header;
import org.apache.http.util.Args;

public class HttpEntityWrapper implements HttpEntity {
    public HttpEntity wrappedEntity;

    /**
     * Args.notNull throws IllegalArgumentException for null, so a wrapper cannot be created around
     * a missing entity.
     */
    public HttpEntityWrapper(HttpEntity httpEntity) {
        this.wrappedEntity = Args.notNull(httpEntity, "Wrapped entity");
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        this.wrappedEntity.writeTo(outputStream);
    }

    @Override
    public InputStream getContent() throws IOException {
        return this.wrappedEntity.getContent();
    }

    @Override
    public boolean isRepeatable() {
        return this.wrappedEntity.isRepeatable();
    }

    @Override
    @Deprecated
    public void consumeContent() throws IOException {
        this.wrappedEntity.consumeContent();
    }

    @Override
    public Header getContentType() {
        return this.wrappedEntity.getContentType();
    }

    /**
     * A negative length from the wrapped entity, which HttpEntity uses to mean unknown, is passed
     * on as is.
     */
    @Override
    public long getContentLength() {
        return this.wrappedEntity.getContentLength();
    }

    @Override
    public boolean isChunked() {
        return this.wrappedEntity.isChunked();
    }

    @Override
    public Header getContentEncoding() {
        return this.wrappedEntity.getContentEncoding();
    }

    @Override
    public boolean isStreaming() {
        return this.wrappedEntity.isStreaming();
    }
}
