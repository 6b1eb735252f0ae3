package io.device.neun;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in: kotlin-reflect's LockBasedStorageManager: the storage of lazily computed values,
 * named for debugging, whose computations run under one lock.
 */
public class LockBasedStorageManager {
    public final String debugText;
    public final Object lock = new Object();
    public final Runnable checkCancelled;
    public final Function1<InterruptedException, ?> onInterruptedException;

    public LockBasedStorageManager(String debugText, Runnable checkCancelled, Function1<InterruptedException, ?> onInterruptedException) {
        this.debugText = debugText;
        this.checkCancelled = checkCancelled;
        this.onInterruptedException = onInterruptedException;
    }

    @Override
    public String toString() {
        return "LockBasedStorageManager@" + Integer.toHexString(hashCode()) + " (" + debugText + ")";
    }
}
