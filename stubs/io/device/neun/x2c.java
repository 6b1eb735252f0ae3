package io.device.neun;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;

/**
 * Stand-in: the shrunk name of kotlinx-coroutines' UndispatchedContextCollector (package-private in
 * the served library): each value goes to the downstream collector in the collector's context,
 * without a dispatch, through the served withContextUndispatched.
 */
public final class x2c<T> implements dp3<T> {
    public final dp3<? super T> downstream;
    public final CoroutineContext emitContext;
    public final Object countOrElement;

    public x2c(dp3<? super T> downstream, CoroutineContext emitContext) {
        this.downstream = downstream;
        this.emitContext = emitContext;
        this.countOrElement = xgb.b(emitContext);
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> continuation) {
        return ChannelFlowKt.withContextUndispatched(emitContext, value, countOrElement,
                (v, c) -> downstream.emit(v, (Continuation<? super Unit>) c), continuation);
    }
}
