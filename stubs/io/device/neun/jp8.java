package io.device.neun;

import java.util.function.Predicate;

/** Stand-in: the shrunk name of desugar_jdk_libs' Predicate.or lambda; it hands on to Predicates.testOr. */
@SuppressWarnings("rawtypes")
public final class jp8 implements Predicate {
    private final Predicate first;
    private final Predicate second;

    public jp8(Predicate first, Predicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean test(Object t) {
        return Predicates.testOr(first, second, t);
    }
}
