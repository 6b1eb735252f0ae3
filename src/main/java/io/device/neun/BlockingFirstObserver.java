/*
 * Captures the first emitted item: onNext stores it, disposes the upstream and calls countDown,
 * while onError records the error only when no item has arrived.
 */
package io.device.neun;

public final class BlockingFirstObserver<T> extends BlockingBaseObserver<T> {

    @Override
    public void onError(Throwable e) {
        if (value == null) {
            error = e;
        }
        countDown();
    }

    @Override
    public void onNext(T t) {
        if (value == null) {
            value = t;
            upstream.dispose();
            countDown();
        }
    }

}
