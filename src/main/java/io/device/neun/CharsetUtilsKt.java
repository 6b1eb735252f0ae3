/*
 * Looks up a Charset by name with Charset.forName and asserts that the result is non-null before
 * returning it.
 */
package io.device.neun;

import java.nio.charset.Charset;
import kotlin.jvm.internal.Intrinsics;

public final class CharsetUtilsKt {
    @NotNullResult
    public static final Charset charsetForName(String charsetName) {
        Intrinsics.checkNotNullParameter(charsetName, "charsetName");
        // Charset.forName throws for an unknown or illegal name instead of returning null.
        Charset charset = Charset.forName(charsetName);
        Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
        return charset;
    }
}
