package io.device.neun;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.internal.SendingCollector;

/** Stand-in: the shrunk name of kotlinx-coroutines' SendingCollector (each value sent to a channel); it hands on to the real one. */
public final class o3a<T> implements dp3<T> {
    public final SendingCollector<T> collector;

    public o3a(SendChannel<? super T> channel) {
        collector = new SendingCollector<>(channel);
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> continuation) {
        return collector.emit(value, continuation);
    }
}
