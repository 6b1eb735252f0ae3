/*
 * A Single that mirrors whichever of several sources signals first. Sources come from the array
 * or, when it is null, from the iterable copied into a growing array. Each source is subscribed
 * with an inner observer, and all of them share one AtomicBoolean and one CompositeDisposable. The
 * first inner observer to win the compare-and-set disposes every other subscription and forwards
 * its value or error. Later errors go to RxJavaPlugins.onError, and later successes are dropped.
 */
package io.device.neun;

import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class Amb<T> extends Single<T> {
    public final SingleSource<? extends T>[] sources;
    public final Iterable<? extends SingleSource<? extends T>> sourcesIterable;

    public Amb(SingleSource<? extends T>[] sources, Iterable<? extends SingleSource<? extends T>> sourcesIterable) {
        this.sources = sources;
        this.sourcesIterable = sourcesIterable;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        SingleSource<? extends T>[] array = this.sources;
        int length;
        if (array == null) {
            array = new SingleSource[8];
            try {
                length = 0;
                for (SingleSource<? extends T> source : this.sourcesIterable) {
                    if (source == null) {
                        // A null element found while copying the iterable fails the observer
                        // before any source is subscribed.
                        EmptyDisposable.error(new NullPointerException("One of the sources is null"), observer);
                        return;
                    }
                    if (length == array.length) {
                        // The array grows by a quarter: 8 slots become 10, then 12, then 15.
                        SingleSource<? extends T>[] grown = new SingleSource[(length >> 2) + length];
                        System.arraycopy(array, 0, grown, 0, length);
                        array = grown;
                    }
                    array[length] = source;
                    length++;
                }
            } catch (Throwable error) {
                // An exception from the iterator itself is reported as the error unless it is
                // fatal, in which case it is rethrown.
                Exceptions.throwIfFatal(error);
                EmptyDisposable.error(error, observer);
                return;
            }
        } else {
            length = array.length;
        }
        AtomicBoolean winner = new AtomicBoolean();
        CompositeDisposable set = new CompositeDisposable();
        // The composite is handed downstream before any source is subscribed, so a downstream
        // dispose can cancel sources that are already running.
        observer.onSubscribe(set);
        for (int i = 0; i < length; i++) {
            SingleSource<? extends T> source = array[i];
            // The loop stops subscribing the remaining sources once a winner has disposed the set
            // or the downstream has disposed it.
            if (set.isDisposed()) {
                return;
            }
            // A null array entry cancels the sources already subscribed, and it becomes the
            // downstream error only if no source has won yet.
            if (source == null) {
                set.dispose();
                NullPointerException nullPointerException = new NullPointerException("One of the sources is null");
                if (winner.compareAndSet(false, true)) {
                    observer.onError(nullPointerException);
                    return;
                } else {
                    RxJavaPlugins.onError(nullPointerException);
                    return;
                }
            } else {
                source.subscribe(new AmbInnerObserver(observer, set, winner));
            }
        }
    }

    public static final class AmbInnerObserver<T> implements SingleObserver<T> {
        public Disposable upstream;
        public final SingleObserver<? super T> downstream;
        public final CompositeDisposable set;
        public final AtomicBoolean winner;

        public AmbInnerObserver(SingleObserver<? super T> observer, CompositeDisposable set, AtomicBoolean winner) {
            this.downstream = observer;
            this.set = set;
            this.winner = winner;
        }

        @Override
        public void onError(Throwable error) {
            if (this.winner.compareAndSet(false, true)) {
                // The winner first removes its own subscription without disposing it, then
                // disposes the others.
                this.set.delete(this.upstream);
                this.set.dispose();
                this.downstream.onError(error);
                return;
            }
            RxJavaPlugins.onError(error);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // The subscription is kept so that, if this observer wins, it can remove itself from
            // the shared set.
            this.upstream = disposable;
            this.set.add(disposable);
        }

        @Override
        public void onSuccess(T value) {
            // A success that arrives after another source has already won is silently dropped.
            if (this.winner.compareAndSet(false, true)) {
                this.set.delete(this.upstream);
                this.set.dispose();
                this.downstream.onSuccess(value);
            }
        }
    }
}
