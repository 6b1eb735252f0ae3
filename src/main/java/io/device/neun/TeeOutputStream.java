package io.device.neun;

import java.io.IOException;
import com.fasterxml.jackson.core.util.TextBuffer;
import okio.Timeout;
import org.apache.http.annotation.ThreadingBehavior;

/**
 * ByteSink2 that delegates to another ByteSink2 and also writes the contents to a
 * WireLog.
 */
@Deprecated
@ThreadSafe(threading = ThreadingBehavior.IMMUTABLE)
public class TeeOutputStream implements ByteSink2 {

    public final ByteSink2 delegate;
    public final WireLog log;
    public final String charsetName;

    /**
     * Creates a ByteSink2 that delegates to a ByteSink2 and writes to
     * a WireLog.
     *
     * @param delegate the wrapped ByteSink2 to write to.
     * @param log      the WireLog.
     */
    public TeeOutputStream(final ByteSink2 delegate, final WireLog log) {
        this(delegate, log, null);
    }

    /**
     * Creates a ByteSink2 that delegates to a ByteSink2 and writes to
     * a WireLog.
     *
     * @param delegate    the wrapped ByteSink2 to write to.
     * @param log         the WireLog.
     * @param charsetName the character set to use for logging.
     */
    public TeeOutputStream(final ByteSink2 delegate, final WireLog log, final String charsetName) {
        this.delegate = delegate;
        this.log = log;
        // A null charset name falls back to the default charset's name. The charset is used only
        // to encode lines for the log; the delegate never sees it.
        this.charsetName = charsetName == null ? CharsetDefaults.DEFAULT.name() : charsetName;
    }

    @Override
    public void write(final int b) throws IOException {
        // The delegate is written first. If it throws, nothing is logged, so the log shows only
        // writes the delegate accepted.
        delegate.write(b);
        if (log.isEnabled()) {
            log.outputByte(b);
        }
    }

    @Override
    public void write(final byte[] buf) throws IOException {
        delegate.write(buf);
        if (log.isEnabled()) {
            log.outputBytes(buf);
        }
    }

    @Override
    public void write(final byte[] buf, final int offset, final int length) throws IOException {
        delegate.write(buf, offset, length);
        if (log.isEnabled()) {
            log.outputBytesRange(buf, offset, length);
        }
    }

    @Override
    public void writeLine(final String data) throws IOException {
        delegate.writeLine(data);
        if (log.isEnabled()) {
            // The logged copy gets CRLF appended here, whatever terminator the delegate itself
            // writes.
            final String newLine = "\r\n";
            final String s = StringConcat.concat(data, newLine);
            // getBytes throws UnsupportedEncodingException, an IOException, for an unknown charset
            // name. By then the delegate has already been written.
            log.outputBytes(s.getBytes(charsetName));
        }
    }

    @Override
    public void writeLine(final TextBuffer data)
            throws IOException {
        delegate.writeLine(data);
        if (log.isEnabled()) {
            final String newLine = "\r\n";
            // Only the first size() characters of the buffer's contents are logged.
            final String s = new String(data.contentsAsArray(), 0, data.size())
                    .concat(newLine);
            log.outputBytes(s.getBytes(charsetName));
        }
    }

    @Override
    public void flush() throws IOException {
        // Flushes are not logged.
        delegate.flush();
    }

    @Override
    public Timeout getTimeout() {
        return delegate.getTimeout();
    }
}
