package io.device.neun;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Stand-in: the shrunk name under which the code calls kotlin.sequences.SequencesKt; each member hands on. */
public final class z3a {
    private z3a() {}

    public static <T> List<T> c3(Sequence<? extends T> sequence) { return SequencesKt.toList(sequence); }

    public static <T> Sequence<T> p0(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) { return SequencesKt.filter((Sequence<T>) sequence, predicate); }

    public static <T, R> Sequence<R> k1(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) { return SequencesKt.map((Sequence<T>) sequence, transform); }
}
