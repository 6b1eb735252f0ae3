package io.device.neun;

import kotlin.ResultKt;

/** Stand-in: the renamed name under which LazyGroup calls kotlin's ResultKt: a is createFailure, handed on. */
public final class vl9 {
    private vl9() {}

    public static Object a(Throwable exception) { return ResultKt.createFailure(exception); }
}
