/*
 * Base for RxJava Observables that wrap exactly one upstream Observable and expose it through
 * source() for code that walks operator chains.
 */
package io.device.neun;

import java.util.Objects;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.internal.fuseable.HasUpstreamObservableSource;

public abstract class UpstreamOperator<T, R> extends Observable<R> implements HasUpstreamObservableSource<T> {

    public final Observable<T> source;

    public UpstreamOperator(Observable<T> source) {
        // A null source fails at once with "source is null" rather than later at subscription.
        Objects.requireNonNull(source, "source is null");
        this.source = source;
    }

    @Override
    public final ObservableSource<T> source() {
        return source;
    }
}
