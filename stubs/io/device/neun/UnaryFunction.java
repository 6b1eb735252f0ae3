package io.device.neun;

import kotlin.jvm.functions.Function1;

/** Stand-in: the renamed name under which the code takes kotlin.jvm.functions.Function1. */
public interface UnaryFunction<P, R> extends Function1<P, R> {}
