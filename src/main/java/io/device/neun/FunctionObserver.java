/*
 * Wraps a one-argument function so it can be registered as a LiveData Observer, and each changed
 * value is passed straight to that function. Equality and hash code both follow the wrapped
 * function, so two wrappers around one function count as the same observer.
 */
package io.device.neun;

import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts a Function1 to the LiveData Observer interface.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object t) {
        this.function.invoke(t);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Any object that is not both an Observer and a FunctionAdapter, null included, gives
        // false; otherwise only the delegates are compared.
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) ? Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        // Uses the function's hash so that equal wrappers always hash alike.
        return this.function.hashCode();
    }
}
