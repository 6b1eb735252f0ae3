/*
 * Adapts a java.util.concurrent Lock to Lockable by delegating lock and unlock to it; the
 * no-argument constructor supplies a new ReentrantLock.
 */
package io.device.neun;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class LockWrapper implements Lockable {
    @NonNullParam
    public final Lock lock;

    public LockWrapper(@NonNullParam Lock lock) {
        Intrinsics.checkNotNullParameter(lock, "lock");
        this.lock = lock;
    }

    public LockWrapper(Lock lock, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 1 set means the lock argument was omitted, so a fresh ReentrantLock replaces
        // it.
        this((i & 1) != 0 ? new ReentrantLock() : lock);
    }

    @Override
    public void lock() {
        lock.lock();
    }

    @Override
    public void unlock() {
        lock.unlock();
    }

    @NonNullParam
    public final Lock getLock() {
        return lock;
    }

    public LockWrapper() {
        this((Lock) null, 1, (DefaultConstructorMarker) null);
    }
}
