package io.device.neun;

import kotlin.jvm.functions.Function0;

/** Stand-in: the renamed name under which the code implements kotlin.jvm.functions.Function0. */
public interface v74<R> extends Function0<R> {}
