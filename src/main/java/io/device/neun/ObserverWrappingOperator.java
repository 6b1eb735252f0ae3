/*
 * Subscribes each observer to the source wrapped in a WrappingObserver, passing false as its
 * second argument.
 */
package io.device.neun;

public final class ObserverWrappingOperator<T> extends SourceOperator<T, T> {

    public ObserverWrappingOperator(ValueSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> s) {
        source.subscribe(new WrappingObserver<T>(s, false));
    }
}
