package io.device.neun;

import kotlin.jvm.functions.Function2;

/** Stand-in: the renamed name under which the code implements kotlin.jvm.functions.Function2. */
public interface n84<P1, P2, R> extends Function2<P1, P2, R> {}
