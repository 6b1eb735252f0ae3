package io.device.neun;

/** Stand-in: the shrunk name of kotlin.Result, whose companion (ql9.a) LazyGroup reads before it builds a result; no member is called. */
public final class ql9 {
    private ql9() {}

    public static final a a = new a();

    public static final class a {}
}
