/*
 * Adapts a Kotlin function taking a Throwable into a CancellationHandler, so that both
 * onCancellation and the generic invoke forward to that one function.
 */
package io.device.neun;

import androidx.annotation.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.annotation.NonNull;

public final class CancellationHandlerWrapper extends CancellationHandler {
    @NonNull
    public final Function1<Throwable, Unit> handler;

    public CancellationHandlerWrapper(@NonNull Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    @Override
    public void onCancellation(@Nullable Throwable cause) {
        this.handler.invoke(cause);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to Throwable, so a null argument passes through, and a non-null
        // argument of any other type throws ClassCastException.
        onCancellation((Throwable) obj);
        return Unit.INSTANCE;
    }
}
