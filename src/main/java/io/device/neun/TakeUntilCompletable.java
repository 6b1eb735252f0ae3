/*
 * Completes or fails a downstream CompletableObserver with whichever of two sources terminates
 * first, the main source or the other one. subscribeActual gives the downstream a
 * TakeUntilObserver as its Disposable, subscribes that observer's OtherObserver to other, then
 * subscribes the observer itself to source. If other terminates during its own subscribe, the main
 * reference is already disposed, so the source's later subscription is disposed at once. A shared
 * once flag lets only the first terminal event or dispose through; each path disposes the opposite
 * subscription, and a later error goes to RxJavaPlugins.onError.
 */
package io.device.neun;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class TakeUntilCompletable extends Completable {

    public final Completable source;

    public final CompletableSource other;

    public TakeUntilCompletable(Completable source, CompletableSource other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {

        TakeUntilObserver parent = new TakeUntilObserver(observer);
        observer.onSubscribe(parent);

        other.subscribe(parent.other);

        source.subscribe(parent);
    }

    public static final class TakeUntilObserver
    extends AtomicReference<Disposable>
    implements CompletableObserver, Disposable {

        private static final long serialVersionUID = 3533011714830024923L;

        /**
         * Receives at most one terminal call, because every path to it is guarded by once.
         */
        final CompletableObserver downstream;

        final OtherObserver other;

        /**
         * Single gate for terminal events and dispose; isDisposed returns it, so the observer also
         * reports disposed after completing or failing.
         */
        final AtomicBoolean once;

        public TakeUntilObserver(CompletableObserver downstream) {
            this.downstream = downstream;
            this.other = new OtherObserver(this);
            this.once = new AtomicBoolean();
        }

        /**
         * Called when other completes; disposes the main subscription, which this object holds as
         * an AtomicReference.
         */
        public void complete() {
            if (once.compareAndSet(false, true)) {
                DisposableHelper.dispose(this);
                downstream.onComplete();
            }
        }

        /**
         * Called when other fails; an error after the gate has closed is not lost but goes to the
         * global RxJava handler.
         */
        public void fail(Throwable t) {
            if (once.compareAndSet(false, true)) {
                DisposableHelper.dispose(this);
                downstream.onError(t);
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        /**
         * Cancels both subscriptions without signalling downstream.
         */
        @Override
        public void dispose() {
            if (once.compareAndSet(false, true)) {
                DisposableHelper.dispose(this);
                DisposableHelper.dispose(other);
            }
        }

        @Override
        public boolean isDisposed() {
            return once.get();
        }

        /**
         * The main source finished first, so only the subscription to other needs disposing.
         */
        @Override
        public void onComplete() {
            if (once.compareAndSet(false, true)) {
                DisposableHelper.dispose(other);
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (once.compareAndSet(false, true)) {
                DisposableHelper.dispose(other);
                downstream.onError(t);
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // If this reference was already disposed, DisposableHelper.setOnce disposes d
            // immediately.
            DisposableHelper.setOnce(this, d);
        }

        /**
         * Forwards other's terminal events to the parent and holds other's subscription so the
         * parent can dispose it.
         */
        public static final class OtherObserver extends AtomicReference<Disposable> implements CompletableObserver {

            private static final long serialVersionUID = 5176264485428790318L;

            final TakeUntilObserver parent;

            public OtherObserver(TakeUntilObserver parent) {
                this.parent = parent;
            }

            @Override
            public void onComplete() {
                parent.complete();
            }

            @Override
            public void onError(Throwable t) {
                parent.fail(t);
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }
        }
    }
}
