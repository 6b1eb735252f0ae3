package io.device.neun;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Stand-in: the renamed name under which the code calls kotlin.jvm.internal.Reflection; each member hands on. */
public final class vb9 {
    private vb9() {}

    public static KClass d(Class javaClass) { return Reflection.getOrCreateKotlinClass(javaClass); }
}
