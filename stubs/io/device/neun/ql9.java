package io.device.neun;

/** Stand-in: the shrunk name of kotlin.Result, whose companion (a) the code reads before it builds a result. */
public final class ql9 {
    private ql9() {}

    public static final a a = new a();

    /** kotlin.Result.Companion; no member is called. */
    public static final class a {
        private a() {}
    }
}
