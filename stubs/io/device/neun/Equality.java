package io.device.neun;

/** Stand-in: the renamed name under which the code calls kotlin.jvm.internal.Intrinsics.areEqual; it hands on. */
public final class Equality {
    private Equality() {}

    public static boolean areEqual(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }
}
