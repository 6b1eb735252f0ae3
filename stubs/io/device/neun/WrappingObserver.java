package io.device.neun;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.SerializedObserver;

/** Stand-in: RxJava's SerializedObserver under a renamed name; each signal hands on to a real one. */
public final class WrappingObserver<T> implements ValueObserver<T>, Disposable {
    private final SerializedObserver<T> serialized;

    public WrappingObserver(ValueObserver<? super T> downstream, boolean delayError) {
        serialized = new SerializedObserver<>(downstream, delayError);
    }

    @Override public void onSubscribe(Disposable d) { serialized.onSubscribe(d); }
    @Override public void onNext(T t) { serialized.onNext(t); }
    @Override public void onError(Throwable e) { serialized.onError(e); }
    @Override public void onComplete() { serialized.onComplete(); }
    @Override public void dispose() { serialized.dispose(); }
    @Override public boolean isDisposed() { return serialized.isDisposed(); }
}
