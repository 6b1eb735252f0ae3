/*
 * Holds one shared, field-less instance exposed through the static INSTANCE field.
 */
package io.device.neun;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.3")
public final class EmptyHolder9 {
    @NonNullParam
    public static final EmptyHolder9 INSTANCE = new EmptyHolder9();
}
