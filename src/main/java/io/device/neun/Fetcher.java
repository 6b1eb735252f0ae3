package io.device.neun;

import androidx.annotation.NonNull;

/**
 * Loads a Resource for a Request. load must not return null.
 */
public interface Fetcher<T, Y> {

    @NonNull
    Resource<T, Y> load(@NonNull Request request);

    void reset();
}
