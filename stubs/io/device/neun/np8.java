package io.device.neun;

import java.util.function.Predicate;

/** Stand-in: the shrunk name of desugar_jdk_libs' Predicate wrapper: a predicate that asks the wrapped one. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class np8 implements Predicate {
    private final Predicate wrapped;

    public np8(Predicate wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean test(Object t) {
        return wrapped.test(t);
    }
}
