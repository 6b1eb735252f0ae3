package io.device.neun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
 * Externalizable wrapper that stores one type byte followed by the value. After deserialization,
 * readResolve hands back the wrapped value instead of the wrapper.
 */
public final class TypedValueSerializer implements Externalizable {

  private static final long serialVersionUID = -8885321777449118786L;

  /**
   * These bytes are written into the stream, so changing a value makes data already written
   * unreadable.
   */
  public static final byte TYPE_DATE = 1;
  public static final byte TYPE_DATE_TIME = 2;
  public static final byte TYPE_INSTANT = 3;

  private byte type;

  private Object object;

  /** Used by {@link java.io.Externalizable}. */
  public TypedValueSerializer() {
  }

  public TypedValueSerializer(byte type, Object object) {
    this.type = type;
    this.object = object;
  }

  private Object readResolve() {
    return object;
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    writeTyped(type, object, out);
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    type = in.readByte();
    object = readValue(type, in);
  }

  public static Object read(DataInput in) throws IOException, ClassNotFoundException {
    byte type = in.readByte();
    return readValue(type, in);
  }

  public static void writeDate(Object date, DataOutput out) throws IOException {
    TypedValueSerializer.writeTyped(TypedValueSerializer.TYPE_DATE, date, out);
  }

  /**
   * Write type + object.
   *
   * @param type type identifier
   * @param obj the object to serialize
   * @throws InvalidClassException if the given type is unknown
   * @throws IOException if an I/O error occurs
   */
  public static void writeTyped(byte type, Object obj, DataOutput out) throws IOException {
    // The type byte is written before the type is checked. An unknown type therefore leaves one
    // byte in the output before InvalidClassException. obj must match the type, or a
    // ClassCastException is thrown.
    out.writeByte(type);
    switch (type) {
      case TYPE_DATE_TIME: {
        ZonedDateTimeValue zdt = (ZonedDateTimeValue) obj;
        zdt.v(out);
        break;
      }
      case TYPE_INSTANT: {
        LocalDateTimeValue ldt = (LocalDateTimeValue) obj;
        ldt.q(out);
        break;
      }
      case TYPE_DATE: {
        LocalDateValue ld = (LocalDateValue) obj;
        ld.y(out);
        break;
      }
      default:
        throw new InvalidClassException("Unknown serialized type");
    }
  }

  /**
   * Read object based on given type.
   *
   * @param type type identifier
   * @return the object
   * @throws IOException if an I/O error occurs
   * @throws java.io.StreamCorruptedException if the given type is invalid
   */
  public static Object readValue(byte type, DataInput in) throws IOException, ClassNotFoundException {
    switch (type) {
      case TYPE_DATE_TIME: {
        return ZonedDateTimeValue.s(in);
      }
      case TYPE_INSTANT: {
        return LocalDateTimeValue.p(in);
      }
      case TYPE_DATE: {
        return LocalDateValue.x(in);
      }
      default:
        throw new StreamCorruptedException("Unknown serialized type");
    }
  }

  /**
   * Writes a long in 3 bytes when it is a multiple of 900 within the supported range,
   * otherwise as a 255 marker byte followed by the full long.
   *
   * @param value the value to compress
   * @throws IOException if an I/O error occurs
   */
  public static void writeCompressedLong(long value, DataOutput out) throws IOException {
    // Range bounds divided by 900 are -5_084_160 and 11_570_880. The span of 16_655_040 fits in 24
    // bits, and the first byte is at most 254, so it never clashes with the 255 marker. Example: 0
    // becomes v = 5_084_160, written as 77, 148, 0.
    if (value >= -4_575_744_000L && value < 10_413_792_000L && (value % 900) == 0) {
      // only 3 bytes
      int v = (int) ((value + 4_575_744_000L) / 900);
      // write 3 bytes
      out.writeByte((v >>> 16) & 255);
      out.writeByte((v >>> 8) & 255);
      out.writeByte(v & 255);
      return;
    }
    // Values that are not multiples of 900 or lie outside the range take 9 bytes: the marker plus
    // 8.
    out.writeByte(255);
    out.writeLong(value);
  }

  /**
   * Reads a long written by {@link #writeCompressedLong(long, DataOutput)}.
   *
   * @return the uncompressed value
   * @throws IOException if an I/O error occurs
   */
  public static long readCompressedLong(DataInput in) throws IOException {
    int val = (in.readByte()) & 0xff;
    if (val == 255) {
      return in.readLong();
    }
    // read another 2 bytes
    int val2 = (in.readByte()) & 0xff;
    int val3 = (in.readByte()) & 0xff;
    // Multiplying by 900L keeps the arithmetic in long. Bytes 77, 148, 0 give v = 5_084_160, which
    // yields 0.
    int v = (val << 16) + (val2 << 8) + val3;
    return v * 900L - 4_575_744_000L;
  }

  /**
   * Write a serialized ZoneOffsetValue.
   */
  public static void writeZoneOffset(ZoneOffsetValue zoneOffset, DataOutput out) throws IOException {
    final int totalSeconds = zoneOffset.G();
    // Multiples of 900 seconds are stored as the quotient in one byte, for example 5400 becomes 6.
    // Any other offset is sent as the 127 marker followed by a 4-byte int.
    int offsetByte = totalSeconds % 900 == 0 ? totalSeconds / 900 : 127;
    out.writeByte(offsetByte);
    if (offsetByte == 127) {
      out.writeInt(totalSeconds);
    }
  }

  /**
   * Read a serialized ZoneOffsetValue.
   */
  public static ZoneOffsetValue readZoneOffset(DataInput in) throws IOException {
    final byte offsetByte = in.readByte();
    if (offsetByte == 127) {
      int totalSeconds = in.readInt();
      return ZoneOffsetValue.O(totalSeconds);
    }
    // readByte is signed, so negative quotients come back intact: -3600 is written as -4 and read
    // as -4 * 900.
    int totalSeconds = offsetByte * 900;
    return ZoneOffsetValue.O(totalSeconds);
  }
}
