package io.device.neun;

import java.util.Objects;

public abstract class UpstreamOperator<T, R> extends Observable<R> implements SourceSupplier<T> {

    public final Observable<T> source;

    public UpstreamOperator(Observable<T> source) {
        // Fails at construction instead of at subscription when source is null.
        Objects.requireNonNull(source, "source is null");
        this.source = source;
    }

    @Override
    public final ObservableSource<T> source() {
        return source;
    }
}
