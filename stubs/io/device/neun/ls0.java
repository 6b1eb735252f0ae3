package io.device.neun;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;

/**
 * Stand-in: the shrunk name of kotlinx-coroutines' ChannelFlowOperatorImpl, made through its
 * default-argument constructor (mask bits 2, 4, 8: the context, capacity and overflow take their
 * defaults); it hands on to the real one.
 */
public final class ls0<T> implements gs0<T> {
    public final ChannelFlowOperatorImpl<T> flow;

    public ls0(Flow<? extends T> flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, DefaultConstructorMarker marker) {
        this.flow = new ChannelFlowOperatorImpl<>(flow,
                (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 4) != 0 ? -3 : capacity,
                (mask & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return flow.collect(collector, continuation);
    }
}
