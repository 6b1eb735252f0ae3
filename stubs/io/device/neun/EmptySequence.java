package io.device.neun;

import java.util.Collections;
import java.util.Iterator;
import kotlin.sequences.Sequence;

/** Stand-in: kotlin's EmptySequence, which the stdlib keeps internal: the one sequence with no items. */
@SuppressWarnings("rawtypes")
public final class EmptySequence implements Sequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    private EmptySequence() {}

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
