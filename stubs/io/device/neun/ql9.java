package io.device.neun;

/** Stand-in: the renamed name under which LazyGroup reads kotlin.Result's companion (ql9.a); no member is called. */
public final class ql9 {
    private ql9() {}

    public static final a a = new a();

    public static final class a {}
}
