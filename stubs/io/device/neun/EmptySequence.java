package io.device.neun;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Stand-in: the name under which the code reads kotlin's EmptySequence, which the stdlib keeps internal; it hands on to emptySequence(). */
@SuppressWarnings("rawtypes")
public final class EmptySequence {
    public static final Sequence INSTANCE = SequencesKt.emptySequence();

    private EmptySequence() {}
}
