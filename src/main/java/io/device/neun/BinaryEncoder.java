/*
 * Serializes an EventMessage into bytes: the scheme id and value as zero-terminated strings, then
 * duration and id as big-endian longs, then the raw message data, all through one reused in-memory
 * stream.
 */
package io.device.neun;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

/**
 * Encodes a {@link MessageRecord} into a byte array.
 */
public final class BinaryEncoder {
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream(512);
    public final DataOutputStream stream = new DataOutputStream(buffer);

    /**
     * Encode {@link MessageRecord} to byte array.
     * @param event the record to encode.
     * @return byte array.
     */
    public byte[] encode(EventMessage event) {
        // Clearing the shared buffer first keeps bytes from an earlier call out of this result.
        buffer.reset();
        try {
            writeNullTerminated(stream, event.schemeIdUri);
            // A null value is written as an empty string, which leaves just the zero terminator.
            final String name = event.value != null ? event.value : "";
            writeNullTerminated(stream, name);
            stream.writeLong(event.durationMs);
            stream.writeLong(event.id);
            stream.write(event.messageData);
            stream.flush();
            return buffer.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void writeNullTerminated(DataOutputStream stream, String value) throws IOException {
        stream.writeBytes(value);
        stream.writeByte(0);
    }
}
