package io.device.neun;

import java.util.Objects;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * A Single that emits the success value of a source transformed by a mapper function.
 */
public final class SingleMapSource<T, R> extends Single<R> {

    /**
     * The underlying source.
     */
    public final SingleSource<? extends T> source;

    /**
     * The mapper.
     */
    public final Function<? super T, ? extends R> mapper;

    /**
     * constructor.
     *
     * @param source the underlying source.
     * @param mapper the mapper.
     */
    public SingleMapSource(SingleSource<? extends T> source,
                           Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(final SingleObserver<? super R> t) {
        // Each subscriber gets its own MapObserver, and the source is subscribed once per
        // subscriber.
        source.subscribe(new MapObserver<T, R>(t, mapper));
    }

    /**
     * An observer that maps the success value of the source.
     *
     * @param <T> the source type.
     * @param <R> the target type.
     */
    public static final class MapObserver<T, R> implements SingleObserver<T> {

        /**
         * Actual observer.
         */
        public final SingleObserver<? super R> downstream;

        /**
         * Map function.
         */
        public final Function<? super T, ? extends R>
                mapper;

        /**
         * Constructor.
         *
         * @param t      actual observer.
         * @param mapper map.
         */
        public MapObserver(SingleObserver<? super R> t,
                    Function<? super T, ? extends R> mapper) {
            this.downstream = t;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Disposal passes straight through, since mapping holds no resource of its own.
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            R v;
            try {
                v = mapper.apply(value);
                // A null result from the mapper is turned into an error and never reaches
                // downstream as a success.
                Objects
                        .requireNonNull(v, "The mapper function returned a null value.");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                onError(e);
                // Return here so downstream never receives both an error and a success.
                return;
            }
            downstream.onSuccess(v);
        }

        @Override
        public void onError(Throwable e) {
            // Source errors pass on unchanged, and the mapper is not called.
            downstream.onError(e);
        }
    }
}
