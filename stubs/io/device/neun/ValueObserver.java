package io.device.neun;

import io.reactivex.rxjava3.core.Observer;

/** Stand-in: RxJava's Observer under the renamed name that ObserverWrappingOperator uses. */
public interface ValueObserver<T> extends Observer<T> {}
