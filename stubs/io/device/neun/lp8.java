package io.device.neun;

import java.util.function.Predicate;

/** Stand-in: the shrunk name of desugar_jdk_libs' Predicate.isEqual lambda; it hands on to Predicates.objectsEqual. */
@SuppressWarnings("rawtypes")
public final class lp8 implements Predicate {
    private final Object target;

    public lp8(Object target) {
        this.target = target;
    }

    @Override
    public boolean test(Object t) {
        return Predicates.objectsEqual(target, t);
    }
}
