package io.device.neun;

/** Stand-in: the renamed name under which the code takes kotlin.jvm.functions.Function0. */
public interface NullaryFunction<R> extends kotlin.jvm.functions.Function0<R> {}
