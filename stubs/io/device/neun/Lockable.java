package io.device.neun;

/** Stand-in: kotlin-reflect's internal SimpleLock (storage) under another name, which LockWrapper and NoOpLock implement. */
public interface Lockable {
    void lock();

    void unlock();
}
