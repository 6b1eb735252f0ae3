package io.device.neun;

import kotlin.jvm.functions.Function3;

/** Stand-in: the renamed name under which the code implements kotlin.jvm.functions.Function3. */
public interface q84<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {}
