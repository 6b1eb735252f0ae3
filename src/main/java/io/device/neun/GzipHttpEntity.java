/*
 * HTTP entity wrapper that gzip-compresses another entity's body as it is written, and reports
 * gzip content encoding, unknown length and chunked transfer.
 */
package io.device.neun;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.Args;

public class GzipHttpEntity extends HttpEntityWrapper {
    public static final String CODING_GZIP = "gzip";

    public GzipHttpEntity(final HttpEntity entity) {
        super(entity);
    }

    @Override
    public void writeTo(final OutputStream os) throws IOException {
        Args.notNull(os, "Output stream");
        // Closing the gzip stream writes the trailer and also closes os, so nothing more can be
        // written to it afterwards.
        final GZIPOutputStream gzos = new GZIPOutputStream(os);
        this.wrappedEntity.writeTo(gzos);
        gzos.close();
    }

    /**
     * Returns the length of the content, which for gzip compressed entities is
     * always unknown.
     *
     * @return -1
     */
    @Override
    public long getContentLength() {
        return -1;
    }

    @Override
    public Header getContentEncoding() {
        return new BasicHeader("Content-Encoding", CODING_GZIP);
    }

    @Override
    public InputStream getContent() throws IOException {
        // Content is only available as a compressed stream through writeTo.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isChunked() {
        return true;
    }
}
