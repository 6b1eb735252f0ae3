package io.device.neun;

/**
 * Adapts a y74 function to the uz7 observer interface.
 */
public final class FunctionObserver implements uz7, f94 {
    public final y74 function;

    public FunctionObserver(y74 function) {
        v75.p(function, "function");
        this.function = function;
    }

    @Override
    @mo7
    public final a84<?> a() {
        return this.function;
    }

    @Override
    public final void b(Object t) {
        this.function.invoke(t);
    }

    @Override
    public final boolean equals(@br7 Object obj) {
        // Equality depends only on the wrapped function, so two wrappers around the same function
        // compare equal.
        return (obj instanceof uz7) && (obj instanceof f94) ? v75.g(this.function, ((f94) obj).a()) : false;
    }

    @Override
    public final int hashCode() {
        // This hash matches equals by hashing the same function.
        return this.function.hashCode();
    }
}
