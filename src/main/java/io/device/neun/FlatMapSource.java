package io.device.neun;

import java.util.Objects;
import io.reactivex.rxjava3.internal.util.ErrorMode;
import io.reactivex.rxjava3.parallel.ParallelFlowable;
import org.reactivestreams.Subscriber;

/**
 * Parallel operator that maps each item on a rail to an inner producer and emits that producer's
 * values on the same rail.
 */
public final class FlatMapSource<T, R> extends ParallelFlowable<R> {
    public final ParallelFlowable<T> source;
    public final Function3<? super T, ? extends Producer<? extends R>> mapper;
    public final int prefetch;
    public final ErrorMode errorMode;

    public FlatMapSource(ParallelFlowable<T> parallelFlowable, Function3<? super T, ? extends Producer<? extends R>> function3, int i, ErrorMode errorMode) {
        this.source = parallelFlowable;
        this.mapper = (Function3) Objects.requireNonNull(function3, "mapper");
        this.prefetch = i;
        this.errorMode = (ErrorMode) Objects.requireNonNull(errorMode, "errorMode");
    }

    @Override
    public int size() {
        return this.source.size();
    }

    @Override
    public void subscribe(Subscriber<? super R>[] subscriberArr) {
        Subscriber[] prepare = FlowUtils.prepare(this, subscriberArr);
        // If validate returns false, nothing is subscribed upstream.
        if (validate(prepare)) {
            int length = prepare.length;
            Subscriber[] subscriberArr2 = new Subscriber[length];
            // Wrapper i serves subscriber i, so every rail keeps its own prefetch and error mode;
            // the source is subscribed only once all wrappers exist.
            for (int i = 0; i < length; i++) {
                subscriberArr2[i] = FlatMapInner.subscribe(prepare[i], this.mapper, this.prefetch, this.errorMode);
            }
            this.source.subscribe(subscriberArr2);
        }
    }
}
