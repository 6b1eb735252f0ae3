package io.device.neun;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.NopCollector;

/** Stand-in: the shrunk name of kotlinx-coroutines' NopCollector (drops every value); it hands on to the real one. */
public final class io7 implements dp3<Object> {
    public static final io7 INSTANCE = new io7();

    private io7() {}

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return NopCollector.INSTANCE.emit(value, continuation);
    }
}
