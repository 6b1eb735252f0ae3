package io.device.neun;

/** Stand-in: the name under which the code calls Play services' Preconditions.checkNotNull; it hands on. */
public final class Checks {
    private Checks() {}

    public static <T> T checkNotNull(T value) {
        return com.google.android.gms.common.internal.Preconditions.checkNotNull(value);
    }
}
