/*
 * Declares an id-tagged writer for int, long, double, byte array and string values, flushable and
 * closeable.
 */
package io.device.neun;

import java.io.Closeable;
import org.jetbrains.annotations.NotNull;

public interface FieldWriter extends Closeable {
	void writeInt(int id, int value);

	void writeLong(int id, long value);

	void writeBytes(int id, @NotNull byte[] value);

	void writeDouble(int id, double value);

	void flush();

	void writeString(int id, @NotNull String value);

}
