/*
 * Lockable whose lock and unlock do nothing, provided as the shared INSTANCE.
 */
package io.device.neun;

import androidx.annotation.NonNull;

public final class NoOpLock implements Lockable {

  public static final @NonNull NoOpLock INSTANCE = new NoOpLock();

  @Override
  public void lock() {}

  @Override
  public void unlock() {}
}
