package io.device.neun;

import java.util.concurrent.CountDownLatch;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Stand-in: RxJava's BlockingBaseObserver, whose fields the served library keeps package-private:
 * a latch that the subclass counts down once it holds a value or an error.
 */
public abstract class BlockingBaseObserver<T> extends CountDownLatch implements Observer<T>, Disposable {
    public T value;
    public Throwable error;
    public Disposable upstream;
    public volatile boolean cancelled;

    public BlockingBaseObserver() {
        super(1);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        upstream = d;
        if (cancelled) {
            d.dispose();
        }
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void dispose() {
        cancelled = true;
        Disposable d = upstream;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return cancelled;
    }

    /** Waits for the first signal; rethrows an error, else returns the value (null when empty). */
    public final T blockingGet() throws InterruptedException {
        await();
        if (error != null) {
            throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(error);
        }
        return value;
    }
}
