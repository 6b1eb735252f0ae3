package io.device.neun;

/** Stand-in: the holder of the device-discovery SDK's guarded-by annotation under the name of its discovery manager (the lock that guards a field). */
public final class ConcurrencyAnnotations {
    private ConcurrencyAnnotations() {}

    public @interface GuardedBy {
        String value();
    }
}
