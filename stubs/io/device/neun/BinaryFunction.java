package io.device.neun;

/** Stand-in: the renamed name under which the code implements kotlin.jvm.functions.Function2. */
public interface BinaryFunction<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {}
