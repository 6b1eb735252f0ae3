package io.device.neun;

/** Stand-in: the holder of the device-discovery SDK's guarded-by annotation under the name of its lifecycle manager (the lock that guards a field). */
public final class ThreadSafety {
    private ThreadSafety() {}

    public @interface GuardedBy {
        String value();
    }
}
