package io.device.neun;

/** Stand-in: the holder of the device-discovery SDK's guarded-by annotation under the name of its connection manager (the lock that guards a field). */
public final class Concurrency {
    private Concurrency() {}

    public @interface GuardedBy {
        String value();
    }
}
