package io.device.neun;

@SinceKotlin(version = "1.3")
public final class EmptyHolder9 {
    @NonNullParam
    public static final EmptyHolder9 INSTANCE = new EmptyHolder9();
}
