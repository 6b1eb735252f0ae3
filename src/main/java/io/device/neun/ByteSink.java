package io.device.neun;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;
import kotlin.ReplaceWith;
import okio.Buffer;
import okio.ByteString;
import okio.Sink;
import okio.Source;
import kotlin.DeprecationLevel;

/**
 * Extends both Sink and WritableByteChannel, so it can be passed to NIO channel code. Most writes
 * return a ByteSink, so calls can be chained.
 */
public interface ByteSink extends Sink, WritableByteChannel {
    /**
     * Deprecated at warning level; the annotation points callers to the buffer property instead.
     */
    @kotlin.Deprecated(level = DeprecationLevel.WARNING, message = "moved to val: use getBuffer() instead", replaceWith = @ReplaceWith(expression = "buffer", imports = {}))
    @NonNull2
    Buffer getBuffer2();

    @NonNull2
    Buffer getBufferCopy();

    @NonNull2
    ByteSink emit() throws IOException;

    @NonNull2
    ByteSink emitCompleteSegments() throws IOException;

    @Override
    void flush() throws IOException;

    @NonNull2
    OutputStream outputStream();

    @NonNull2
    ByteSink write(@NonNull2 byte[] source) throws IOException;

    @NonNull2
    ByteSink write(@NonNull2 byte[] source, int offset, int byteCount) throws IOException;

    /**
     * Returns a long count, unlike the chained writes.
     */
    long writeAllFrom(@NonNull2 Source source) throws IOException;

    @NonNull2
    ByteSink writeByte(int value) throws IOException;

    @NonNull2
    ByteSink writeByteString(@NonNull2 ByteString byteString) throws IOException;

    @NonNull2
    ByteSink writeByteStringRange(@NonNull2 ByteString byteString, int offset, int byteCount) throws IOException;

    @NonNull2
    ByteSink writeDecimalLong(long value) throws IOException;

    @NonNull2
    ByteSink writeHexInt(int value) throws IOException;

    @NonNull2
    ByteSink writeHexLong(long value) throws IOException;

    @NonNull2
    ByteSink writeInt(int value) throws IOException;

    @NonNull2
    ByteSink writeIntLe(int value) throws IOException;

    @NonNull2
    ByteSink writeLong(long value) throws IOException;

    @NonNull2
    ByteSink writeLongLe(long value) throws IOException;

    /**
     * Takes an int value even though it writes a short.
     */
    @NonNull2
    ByteSink writeShort(int value) throws IOException;

    @NonNull2
    ByteSink writeShortLe(int value) throws IOException;

    /**
     * beginIndex and endIndex select a range of string; the charset decides the bytes written.
     */
    @NonNull2
    ByteSink writeString(@NonNull2 String string, int beginIndex, int endIndex, @NonNull2 Charset charset) throws IOException;

    @NonNull2
    ByteSink writeString(@NonNull2 String string, @NonNull2 Charset charset) throws IOException;

    @NonNull2
    ByteSink writeUtf8(@NonNull2 String string) throws IOException;

    @NonNull2
    ByteSink writeUtf8(@NonNull2 String string, int beginIndex, int endIndex) throws IOException;

    @NonNull2
    ByteSink writeFrom(@NonNull2 Source source, long byteCount) throws IOException;
}
