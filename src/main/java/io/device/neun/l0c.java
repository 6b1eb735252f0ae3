/*
 * Two static helpers for long arrays: b returns the varargs array it was given, and a fills a new
 * array of a given size from a per-index function.
 */
package io.device.neun;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class l0c {
    @InlineOnly
    @SinceKotlin(version = "1.3")
    @ExperimentalUnsignedTypes
    public static final long[] b(long... elements) {
        // No copy is made, so a caller passing an existing array gets that same array back.
        Intrinsics.checkNotNullParameter(elements, "elements");
        return elements;
    }

    @InlineOnly
    @SinceKotlin(version = "1.3")
    @ExperimentalUnsignedTypes
    public static final long[] a(int size, Function1<? super Integer, j0c> init) {
        Intrinsics.checkNotNullParameter(init, "init");
        long[] storage = new long[size];
        for (int index = 0; index < size; index++) {
            storage[index] = init.invoke(index).a;
        }
        Intrinsics.checkNotNullParameter(storage, "storage");
        return storage;
    }
}
