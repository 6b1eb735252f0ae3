/*
 * A parallel flowable that maps each item on every rail to a publisher and concatenates the
 * resulting publishers one after another on that rail. subscribe wraps each downstream subscriber
 * with FlowableConcatMap, using the shared mapper, prefetch and error mode. It then subscribes the
 * source with the wrapped array, so the number of rails stays equal to the source's parallelism.
 */
package io.device.neun;

import java.util.Objects;
import io.reactivex.rxjava3.internal.util.ErrorMode;
import io.reactivex.rxjava3.parallel.ParallelFlowable;
import org.reactivestreams.Subscriber;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableConcatMap;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import org.reactivestreams.Publisher;

public final class FlatMapSource<T, R> extends ParallelFlowable<R> {
    public final ParallelFlowable<T> source;
    public final Function<? super T, ? extends Publisher<? extends R>> mapper;
    public final int prefetch;
    public final ErrorMode errorMode;

    public FlatMapSource(ParallelFlowable<T> parallelFlowable, Function<? super T, ? extends Publisher<? extends R>> function3, int i, ErrorMode errorMode) {
        this.source = parallelFlowable;
        // Null mapper or error mode fails here at construction; prefetch is stored without any
        // check.
        this.mapper = (Function) Objects.requireNonNull(function3, "mapper");
        this.prefetch = i;
        this.errorMode = (ErrorMode) Objects.requireNonNull(errorMode, "errorMode");
    }

    @Override
    public int parallelism() {
        return this.source.parallelism();
    }

    @Override
    public void subscribe(Subscriber<? super R>[] subscriberArr) {
        Subscriber[] prepare = RxJavaPlugins.onSubscribe(this, subscriberArr);
        // validate returns false, after signalling an error to every subscriber, when the array
        // length differs from parallelism; in that case the source is not subscribed.
        if (validate(prepare)) {
            int length = prepare.length;
            Subscriber[] subscriberArr2 = new Subscriber[length];
            for (int i = 0; i < length; i++) {
                subscriberArr2[i] = FlowableConcatMap.subscribe(prepare[i], this.mapper, this.prefetch, this.errorMode);
            }
            this.source.subscribe(subscriberArr2);
        }
    }
}
