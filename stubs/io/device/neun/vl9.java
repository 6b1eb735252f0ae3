package io.device.neun;

import kotlin.ResultKt;

/** Stand-in: the shrunk name under which the code calls kotlin's createFailure (a failed Result's value); it hands on. */
public final class vl9 {
    private vl9() {}

    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
