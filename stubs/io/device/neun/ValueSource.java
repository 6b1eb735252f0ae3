package io.device.neun;

/** Stand-in: RxJava's ObservableSource under the renamed name that ObserverWrappingOperator uses. */
public interface ValueSource<T> {
    void subscribe(ValueObserver<? super T> observer);
}
