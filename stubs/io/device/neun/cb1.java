package io.device.neun;

/** Stand-in: the obfuscated holder of the device-discovery SDK's guarded-by annotation (a = GuardedBy: the lock that guards a field). */
public final class cb1 {
    private cb1() {}

    public @interface a {
        String value();
    }
}
