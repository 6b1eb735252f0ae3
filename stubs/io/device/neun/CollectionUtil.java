package io.device.neun;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in: the name under which the code calls kotlin's joinToString with default arguments
 * (joinToString$default): each bit of the mask gives one argument its default (1 separator ", ",
 * 2 prefix "", 4 postfix "", 8 limit -1, 16 truncated "...", 32 no transform); it hands on.
 */
public final class CollectionUtil {
    private CollectionUtil() {}

    public static <T> String joinToString(T[] array, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform, int mask, Object unused) {
        return ArraysKt.joinToString(array, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }
}
