/*
 * Turns a character Reader into a byte InputStream by encoding chars with a CharsetEncoder as
 * bytes are requested. read(byte[], int, int) loops: it first drains bytes already encoded in
 * byteBuf, then encodes more from charBuf, refilling charBuf from the reader on underflow and
 * growing byteBuf on overflow. Once the reader is exhausted it flushes the encoder and marks the
 * stream finished. Between calls charBuf stays in read mode, with unread chars between position
 * and limit and free space after limit.
 */
package io.device.neun;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.util.Arrays;
import java.util.Objects;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.base.Preconditions;

@GwtIncompatible
@J2ktIncompatible
public final class ReaderInputStream extends InputStream {
    public ByteBuffer byteBuf;
    public CharBuffer charBuf;
    public final Reader reader;
    public final CharsetEncoder encoder;
    public final byte[] singleByte = new byte[1];
    /**
     * True once the encoder has been flushed; no bytes beyond those left in byteBuf will follow.
     */
    public boolean finished;
    /**
     * Set when the reader returns -1.
     */
    public boolean endOfInput;
    /**
     * True while byteBuf has been flipped and holds bytes waiting to be drained.
     */
    public boolean hasOutput;

    public ReaderInputStream(Reader reader, CharsetEncoder encoder, int bufferSize) {
        Objects.requireNonNull(reader);
        this.reader = reader;
        Objects.requireNonNull(encoder);
        this.encoder = encoder;
        Preconditions.checkArgument(bufferSize > 0, "bufferSize must be positive: %s", bufferSize);
        encoder.reset();
        (this.charBuf = CharBuffer.allocate(bufferSize)).flip();
        this.byteBuf = ByteBuffer.allocate(bufferSize);
    }

    public ReaderInputStream(Reader reader, Charset charset, int bufferSize) {
        this(reader, charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE), bufferSize);
    }

    /**
     * Counts free space after the limit, not unread chars. Example: capacity 8 and limit 5 give 3.
     */
    public static int available(Buffer buffer) {
        return buffer.capacity() - buffer.limit();
    }

    /**
     * Doubles the capacity and keeps position and limit, so unread chars stay at the same indices.
     */
    public static CharBuffer grow(CharBuffer buffer) {
        CharBuffer wrap = CharBuffer.wrap(Arrays.copyOf(buffer.array(), buffer.capacity() * 2));
        wrap.position(buffer.position());
        wrap.limit(buffer.limit());
        return wrap;
    }

    /**
     * When no space is left after limit, consumed chars are compacted away; only if none were
     * consumed does the buffer grow. Example: capacity 8, position 3, limit 8 becomes position 0,
     * limit 5, leaving 3 free slots.
     */
    public final void fill() throws IOException {
        if (available(this.charBuf) == 0) {
            if (this.charBuf.position() > 0) {
                this.charBuf.compact().flip();
            }
            else {
                this.charBuf = grow(this.charBuf);
            }
        }
        final int limit = this.charBuf.limit();
        final int read = this.reader.read(this.charBuf.array(), limit, available(this.charBuf));
        if (read == -1) {
            this.endOfInput = true;
        }
        else {
            this.charBuf.limit(limit + read);
        }
    }

    /**
     * On overflow with nothing encoded, even one char's bytes did not fit, so byteBuf is replaced
     * with one twice as large; the old buffer held no bytes, so nothing is lost.
     */
    public final void flipOutput(final boolean b) {
        this.byteBuf.flip();
        if (b && this.byteBuf.remaining() == 0) {
            this.byteBuf = ByteBuffer.allocate(this.byteBuf.capacity() * 2);
        }
        else {
            this.hasOutput = true;
        }
    }

    public final int drain(final byte[] array, final int n, final int n2) {
        final int min = Math.min(n2, this.byteBuf.remaining());
        this.byteBuf.get(array, n, min);
        return min;
    }

    @Override
    public void close() throws IOException {
        this.reader.close();
    }

    @Override
    public int read() throws IOException {
        // Masks to 0..255 so a byte such as 0xFF is not returned as -1.
        return (this.read(this.singleByte, 0, 1) == 1) ? (this.singleByte[0] & 0xFF) : -1;
    }

    @Override
    public int read(final byte[] array, final int n, final int n2) throws IOException {
        Preconditions.checkPositionIndexes(n, n + n2, array.length);
        if (n2 == 0) {
            return 0;
        }
        // b marks the flush phase; it starts from endOfInput and otherwise turns true when
        // encoding reports underflow after the reader has ended.
        boolean b = this.endOfInput;
        int n3 = 0;
        while (true) {
            while (this.hasOutput) {
                n3 += this.drain(array, n + n3, n2 - n3);
                // A partial fill means byteBuf is empty; once finished there is nothing more, so
                // the count is returned, or -1 if no byte was copied.
                if (n3 != n2) {
                    if (this.finished) {
                        return (n3 > 0) ? n3 : -1;
                    }
                    this.hasOutput = false;
                    this.byteBuf.clear();
                }
                else {
                    if (n3 > 0) {
                        return n3;
                    }
                    continue;
                }
            }
            CoderResult coderResult;
            // Once finished, hasOutput stays true, so later calls end in the drain loop, returning
            // -1 after any leftover bytes.
            if (this.finished) {
                coderResult = CoderResult.UNDERFLOW;
            }
            else if (b) {
                coderResult = this.encoder.flush(this.byteBuf);
            }
            else {
                coderResult = this.encoder.encode(this.charBuf, this.byteBuf, this.endOfInput);
            }
            if (coderResult.isOverflow()) {
                this.flipOutput(true);
            }
            else if (coderResult.isUnderflow()) {
                if (b) {
                    this.finished = true;
                    this.flipOutput(false);
                }
                else if (this.endOfInput) {
                    b = true;
                }
                else {
                    this.fill();
                }
            }
            else {
                // Results that are neither overflow, underflow nor an error loop back; with the
                // Charset constructor, malformed and unmappable input is replaced instead of
                // raising an error.
                if (!coderResult.isError()) {
                    continue;
                }
                coderResult.throwException();
            }
        }
    }

}
