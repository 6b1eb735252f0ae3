/*
 * Declares a source of Glide ModelLoaders built from a MultiModelLoaderFactory, plus a reset hook.
 */
package io.device.neun;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface Fetcher<T, Y> {

    @NonNull
    ModelLoader<T, Y> load(@NonNull MultiModelLoaderFactory request);

    void reset();
}
