package io.device.neun;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stand-in: the shrunk name under which the code calls kotlin's LazyKt: a is lazy(initializer), handed on. */
public final class dr5 {
    private dr5() {}

    public static <T> aq5<T> a(Function0<? extends T> initializer) {
        kotlin.Lazy<? extends T> lazy = LazyKt.lazy(initializer);
        return new aq5<T>() {
            @Override
            public T getValue() { return lazy.getValue(); }

            @Override
            public boolean isInitialized() { return lazy.isInitialized(); }
        };
    }
}
