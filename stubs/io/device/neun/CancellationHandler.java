package io.device.neun;

import kotlin.jvm.functions.Function1;

/** Stand-in: kotlinx.coroutines' internal CancelHandler (a (Throwable?) -> Unit run on cancellation) under another name; CancellationHandlerWrapper extends it. */
@SuppressWarnings("rawtypes")
public abstract class CancellationHandler implements Function1 {
    public abstract void onCancellation(Throwable cause);
}
