package io.device.neun;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in: kotlin-reflect's LockBasedStorageManager: the storage of lazily computed values,
 * named for debugging.
 */
public class LockBasedStorageManager {
    public final String debugText;

    public LockBasedStorageManager(String debugText, Runnable checkCancelled, Function1<InterruptedException, ?> onInterruptedException) {
        this.debugText = debugText;
    }

    @Override
    public String toString() {
        return "LockBasedStorageManager@" + Integer.toHexString(hashCode()) + " (" + debugText + ")";
    }
}
