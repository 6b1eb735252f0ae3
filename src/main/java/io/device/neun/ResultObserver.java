/*
 * Interface of two callbacks that receive the observed source: onSubscribe, and onResult with a
 * ResultData.
 */
package io.device.neun;

public interface ResultObserver<T> {
    void onResult(ObservedSource<T> source, ResultData result);
    void onSubscribe(ObservedSource<T> source);
}
