package io.device.neun;

/**
 * Stand-in: RxJava's AbstractObservableWithUpstream (package-private in the served library) under
 * a renamed name: an operator on its upstream source; subscribing runs subscribeActual.
 */
public abstract class SourceOperator<T, R> implements ValueSource<R> {
    public final ValueSource<T> source;

    public SourceOperator(ValueSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribe(ValueObserver<? super R> observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(ValueObserver<? super R> observer);
}
