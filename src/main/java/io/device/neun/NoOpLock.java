package io.device.neun;

/**
 * A lock whose lock and unlock do nothing. Share INSTANCE.
 */
public final class NoOpLock implements Lockable {

  public static final @NonNull2 NoOpLock INSTANCE = new NoOpLock();

  @Override
  public void lock() {}

  @Override
  public void unlock() {}
}
