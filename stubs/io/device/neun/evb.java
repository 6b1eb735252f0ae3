package io.device.neun;

/** Stand-in: the shrunk name under which the code calls kotlin's TypeIntrinsics; each member hands on. */
public final class evb {
    private evb() {}

    public static Object q(Object value, int arity) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(value, arity);
    }
}
