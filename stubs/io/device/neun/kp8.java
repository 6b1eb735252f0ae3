package io.device.neun;

import java.util.function.Predicate;

/** Stand-in: the shrunk name of desugar_jdk_libs' Predicate.isEqual(null) lambda; it hands on to Predicates.isNull. */
@SuppressWarnings("rawtypes")
public final class kp8 implements Predicate {
    @Override
    public boolean test(Object t) {
        return Predicates.isNull(t);
    }
}
