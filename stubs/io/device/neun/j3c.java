package io.device.neun;

import kotlin.Unit;

/** Stand-in: the renamed name under which the code reads kotlin.Unit's instance (j3c.a). */
public final class j3c {
    private j3c() {}

    public static final Unit a = Unit.INSTANCE;
}
