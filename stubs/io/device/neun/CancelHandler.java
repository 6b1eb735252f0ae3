package io.device.neun;

import kotlin.jvm.functions.Function1;

/** Stand-in: kotlinx.coroutines' internal CancelHandler (a (Throwable?) -> Unit run on cancellation) under the obfuscated name of its call, l; DisposeOnCancel extends it. */
@SuppressWarnings("rawtypes")
public abstract class CancelHandler implements Function1 {
    public abstract void l(Throwable cause);
}
