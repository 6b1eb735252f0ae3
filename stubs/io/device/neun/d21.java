package io.device.neun;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

/** Stand-in: the shrunk name under which the code calls kotlin.collections.CollectionsKt; each member hands on. */
public final class d21 {
    private d21() {}

    public static <T> Sequence<T> x1(Iterable<? extends T> iterable) { return CollectionsKt.asSequence((Iterable<T>) iterable); }
}
