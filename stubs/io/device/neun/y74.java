package io.device.neun;

import kotlin.jvm.functions.Function1;

/** Stand-in: the renamed name under which the code implements kotlin.jvm.functions.Function1. */
public interface y74<P1, R> extends Function1<P1, R> {}
