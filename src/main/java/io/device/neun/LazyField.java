/*
 * Wraps a stored i57 value so that equality, hashing and text all come from the value returned by
 * c. It also lets map iteration hand out that resolved value instead of the wrapper: LazyIterator
 * swaps any entry holding a LazyField for a LazyEntry, whose getValue and setValue go through the
 * field.
 */
package io.device.neun;

import java.util.Iterator;
import java.util.Map;

public class LazyField extends jq5 {
  public i57 value;

  public i57 getValue() {
    return c(value);
  }

  @Override
  public boolean equals(Object obj) {
    return getValue().equals(obj);
  }

  @Override
  public int hashCode() {
    return getValue().hashCode();
  }

  @Override
  public String toString() {
    return getValue().toString();
  }

  public static class LazyIterator<K> implements Iterator<Map.Entry<K, Object>> {
    public Iterator<Map.Entry<K, Object>> iterator;

    public LazyIterator(Iterator<Map.Entry<K, Object>> iterator) {
      this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
      return iterator.hasNext();
    }

    /** Could be a LazyField wrapped by a LazyEntry. */
    @Override
    public Map.Entry<K, Object> next() {
      Map.Entry entry = iterator.next();
      if (entry.getValue() instanceof LazyField) {
        return new LazyEntry<K>(entry);
      }
      return entry;
    }

    @Override
    public void remove() {
      iterator.remove();
    }
  }

  public static class LazyEntry<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, LazyField> entry;

    public LazyEntry(Map.Entry<K, LazyField> entry) {
      this.entry = entry;
    }

    @Override
    public K getKey() {
      return entry.getKey();
    }

    @Override
    public Object getValue() {
      LazyField field = entry.getValue();
      // A null field in the entry yields null instead of a NullPointerException.
      return field == null ? null : field.getValue();
    }

    @Override
    public Object setValue(Object value) {
      // Values that are not i57 are rejected before they reach the field; accepted ones go to d,
      // and its result is returned.
      if (!(value instanceof i57)) {
        throw new IllegalArgumentException(
            "LazyField now only used for MessageSet, "
                + "and the value of MessageSet must be an instance of MessageLite");
      }
      return entry.getValue().d((i57) value);
    }
  }

}
