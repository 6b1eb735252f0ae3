package io.device.neun;

import java.io.IOException;
import com.fasterxml.jackson.core.util.TextBuffer;
import okio.Timeout;

/** Stand-in: HttpClient's SessionOutputBuffer under a renamed name (lines of text, bytes, and the timeout of the sink below). */
public interface ByteSink2 {
    void write(int b) throws IOException;

    void write(byte[] buf) throws IOException;

    void write(byte[] buf, int offset, int length) throws IOException;

    void writeLine(String line) throws IOException;

    void writeLine(TextBuffer line) throws IOException;

    void flush() throws IOException;

    Timeout getTimeout();
}
