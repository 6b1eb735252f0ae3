package io.device.neun;

import com.google.android.gms.common.internal.Objects;

/** Stand-in: the name under which KeyFeaturePair calls Play services' Objects; each member hands on. */
public final class ObjectHelper {
    private ObjectHelper() {}

    public static Objects.ToStringHelper toStringHelper(Object instance) { return Objects.toStringHelper(instance); }

    public static boolean equal(Object first, Object second) { return Objects.equal(first, second); }
}
