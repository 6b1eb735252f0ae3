/*
 * Abstract holder that returns a value for a given non-null class and has a reset hook.
 */
package io.device.neun;

import androidx.annotation.NonNull;

public abstract class ClassKeyedValue<V> {
  public abstract void reset();

  public abstract V getValue(@NonNull Class<?> type);
}
