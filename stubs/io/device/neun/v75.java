package io.device.neun;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: the renamed name under which the code calls kotlin.jvm.internal.Intrinsics; each member hands on. */
public final class v75 {
    private v75() {}

    public static void p(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    public static void q(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    public static void o(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static boolean g(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void S(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }

    public static void P() { Intrinsics.needClassReification(); }
}
