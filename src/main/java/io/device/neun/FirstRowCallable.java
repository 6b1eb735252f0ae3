package io.device.neun;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a list query and hands on its first row, or null when it yields none: the single-row
 * queries of the DAOs read their rows through the list loaders.
 */
public class FirstRowCallable<T> implements Callable<T> {
    public final Callable<? extends List<? extends T>> rows;

    public FirstRowCallable(Callable<? extends List<? extends T>> rows) {
        this.rows = rows;
    }

    @Override
    public T call() throws Exception {
        final List<? extends T> list = rows.call();
        return list.isEmpty() ? null : list.get(0);
    }
}
