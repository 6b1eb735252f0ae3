package io.device.neun;

import kotlin.jvm.internal.Lambda;

/** Stand-in: the renamed name under which the code extends kotlin.jvm.internal.Lambda. */
public abstract class no5<R> extends Lambda<R> {
    public no5(int arity) { super(arity); }
}
