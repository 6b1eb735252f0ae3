package io.device.neun;

import kotlin.ResultKt;

/** Stand-in: the shrunk name under which the code calls kotlin's ResultKt: a is createFailure (a failed Result's value), handed on. */
public final class vl9 {
    private vl9() {}

    public static Object a(Throwable exception) { return ResultKt.createFailure(exception); }
}
