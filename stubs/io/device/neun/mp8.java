package io.device.neun;

import java.util.function.Predicate;

/** Stand-in: the shrunk name of desugar_jdk_libs' Predicate.and lambda; it hands on to Predicates.testAnd. */
@SuppressWarnings("rawtypes")
public final class mp8 implements Predicate {
    private final Predicate first;
    private final Predicate second;

    public mp8(Predicate first, Predicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean test(Object t) {
        return Predicates.testAnd(first, second, t);
    }
}
