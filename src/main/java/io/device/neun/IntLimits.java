/*
 * Holds the 32-bit int range, -2147483648 to 2147483647, and its size in bytes and bits as
 * constants, with one shared instance.
 */
package io.device.neun;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;

public final class IntLimits
{
    public static final int MIN_VALUE = -2147483648;
    public static final int MAX_VALUE = 2147483647;
    /**
     * SIZE_BITS is SIZE_BYTES times 8.
     */
    public static final int SIZE_BYTES = 4;
    public static final int SIZE_BITS = 32;
    @NotNull
    public static final IntLimits INSTANCE = new IntLimits();

    // Empty holders that only carry the version annotation.
    @SinceKotlin(version = "1.3")
    public static void sizeBytesAnnotations() {
    }

    @SinceKotlin(version = "1.3")
    public static void sizeBitsAnnotations() {
    }
}
