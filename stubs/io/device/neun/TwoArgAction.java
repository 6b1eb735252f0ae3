package io.device.neun;

import kotlin.jvm.functions.Function2;

/** Stand-in: the renamed name under which the code implements kotlin.jvm.functions.Function2 (a two-argument suspend lambda). */
public interface TwoArgAction extends Function2<Object, Object, Object> {}
