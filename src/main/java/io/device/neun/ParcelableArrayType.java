/*
 * Interface for typed arrays: size, type name, index lookup and creation.
 */
package io.device.neun;

public interface ParcelableArrayType<T> {
  int getSize();

  int indexOf(T array);

  String getTypeName();

  T newArray(int length);
}
