/*
 * Converts byte arrays to and from the reader type if5 and the writer type pf5. One static reader
 * and one static writer handle a single value. The list helpers pass that same pair to the list
 * methods of the reader and the writer, so nullable and non-nullable lists share the per-element
 * rules.
 */
package io.device.neun;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import androidx.annotation.Nullable;

/**
 * Codecs for {@code byte[]}.
 */
public abstract class ByteArrayCodecs {

  public static final if5.g<byte[]> BYTE_ARRAY_READER =
      new if5.g<byte[]>() {
        @Override
          public @Nullable byte[] a(if5 reader) throws IOException {
          // A true result from E0 yields null without touching f0; otherwise the bytes come from
          // readByteArray.
          return reader.E0() ? null : readByteArray(reader);
        }
      };

  public static final pf5.a<byte[]> BYTE_ARRAY_WRITER =
      new pf5.a<byte[]>() {
        @Override public void a(pf5 writer, @Nullable byte[] value) {
          writeByteArray(value, writer);
        }
      };

  public static byte[] readByteArray(if5 reader) throws IOException {
    return reader.f0();
  }

  public static ArrayList<byte[]> readByteArrayList(if5 reader) throws IOException{
    return reader.n(BYTE_ARRAY_READER);
  }

  public static void writeByteArrayList(pf5 writer, Collection<byte[]> values)
      throws IOException {
    writer.m(BYTE_ARRAY_WRITER, values);
  }

  public static ArrayList<byte[]> readNullableByteArrayList(if5 reader)
      throws IOException{
    return reader.r(BYTE_ARRAY_READER);
  }

  public static void writeNullableByteArrayList(pf5 writer, Collection<byte[]> values)
      throws IOException {
    writer.q(BYTE_ARRAY_WRITER, values);
  }

  /**
   * Null and zero-length arrays take separate branches: null calls E(), an empty array passes a
   * literal pair of quotes to x, and only non-empty arrays reach B.
   */
  public static void writeByteArray(@Nullable byte[] value, pf5 writer) {
    if (value == null) {
      writer.E();
    } else if (value.length == 0) {
      writer.x("\"\"");
    } else {
      writer.B(value);
    }
  }
}
