/*
 * Declares a bitmap store with string keys by bitmap or by size and config, byte sizing,
 * insertion, and nullable retrieval or removal.
 */
package io.device.neun;

import android.graphics.Bitmap;
import androidx.annotation.Nullable;

public interface BitmapPool2 {
    String getKey(Bitmap bitmap);

    String getKeyForSize(int width, int height, Bitmap.Config config);

    int getSizeInBytes(Bitmap bitmap);

    void put(Bitmap bitmap);

    @Nullable
    Bitmap get(int width, int height, Bitmap.Config config);

    @Nullable
    Bitmap removeLast();
}
