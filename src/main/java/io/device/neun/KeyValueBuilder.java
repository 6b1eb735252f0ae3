/*
 * Collects one key=value line per append in a shared StringBuilder and returns the whole text from
 * toString. For example, append("a", 1) and then append("b", 2) give "a=1" and "b=2", each ending
 * in a newline.
 */
package io.device.neun;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class KeyValueBuilder {

    public final StringBuilder sb = new StringBuilder();

     public final void append(@NotNull String key, @NotNull Object value) {
         Intrinsics.checkNotNullParameter(key, "key");
         Intrinsics.checkNotNullParameter(value, "value");
         // The value is written through string concatenation, so its own toString decides how it
         // appears.
         sb.append(key + "=" + value);
         sb.append("\n");
     }

    @Override
    @NotNull
    public String toString() {
         String str = sb.toString();
         Intrinsics.checkNotNullExpressionValue(str, "sb.toString()");
         return str;
     }
}
