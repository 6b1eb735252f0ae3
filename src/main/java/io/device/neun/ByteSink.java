/*
 * Declares a buffered byte sink that is both an okio Sink and an NIO WritableByteChannel, so one
 * object can be handed to okio code and to channel-based code. Every write method except
 * writeAllFrom returns the ByteSink itself, so callers can chain calls such as
 * writeInt(1).writeUtf8(s) and then call emit or flush once. It also offers an OutputStream view
 * and can drain a Source into the sink, either fully or by a fixed byte count.
 */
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
import androidx.annotation.NonNull;

public interface ByteSink extends Sink, WritableByteChannel {
    /**
     * Uses of this accessor still compile because the deprecation level is WARNING; the
     * replacement the annotation names is the buffer property.
     */
    @kotlin.Deprecated(level = DeprecationLevel.WARNING, message = "moved to val: use getBuffer() instead", replaceWith = @ReplaceWith(expression = "buffer", imports = {}))
    @NonNull
    Buffer getBuffer2();

    @NonNull
    Buffer getBufferCopy();

    @NonNull
    ByteSink emit() throws IOException;

    @NonNull
    ByteSink emitCompleteSegments() throws IOException;

    @Override
    void flush() throws IOException;

    @NonNull
    OutputStream outputStream();

    @NonNull
    ByteSink write(@NonNull byte[] source) throws IOException;

    @NonNull
    ByteSink write(@NonNull byte[] source, int offset, int byteCount) throws IOException;

    /**
     * This method returns a long instead of the sink, unlike the other write methods, so it cannot
     * sit in the middle of a chain.
     */
    long writeAllFrom(@NonNull Source source) throws IOException;

    @NonNull
    ByteSink writeByte(int value) throws IOException;

    @NonNull
    ByteSink writeByteString(@NonNull ByteString byteString) throws IOException;

    @NonNull
    ByteSink writeByteStringRange(@NonNull ByteString byteString, int offset, int byteCount) throws IOException;

    @NonNull
    ByteSink writeDecimalLong(long value) throws IOException;

    @NonNull
    ByteSink writeHexInt(int value) throws IOException;

    @NonNull
    ByteSink writeHexLong(long value) throws IOException;

    @NonNull
    ByteSink writeInt(int value) throws IOException;

    @NonNull
    ByteSink writeIntLe(int value) throws IOException;

    @NonNull
    ByteSink writeLong(long value) throws IOException;

    @NonNull
    ByteSink writeLongLe(long value) throws IOException;

    @NonNull
    ByteSink writeShort(int value) throws IOException;

    @NonNull
    ByteSink writeShortLe(int value) throws IOException;

    /**
     * This ranged form takes beginIndex and endIndex, not the offset and count that write(byte[],
     * int, int) and writeByteStringRange take.
     */
    @NonNull
    ByteSink writeString(@NonNull String string, int beginIndex, int endIndex, @NonNull Charset charset) throws IOException;

    @NonNull
    ByteSink writeString(@NonNull String string, @NonNull Charset charset) throws IOException;

    @NonNull
    ByteSink writeUtf8(@NonNull String string) throws IOException;

    @NonNull
    ByteSink writeUtf8(@NonNull String string, int beginIndex, int endIndex) throws IOException;

    @NonNull
    ByteSink writeFrom(@NonNull Source source, long byteCount) throws IOException;
}
