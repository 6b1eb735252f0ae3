package io.device.neun;

import android.graphics.Bitmap;

public interface BitmapPool2 {
    String getKey(Bitmap bitmap);

    String getKeyForSize(int width, int height, Bitmap.Config config);

    int getSizeInBytes(Bitmap bitmap);

    void put(Bitmap bitmap);

    /**
     * Either lookup may return null, so callers must handle a miss.
     */
    @Nullable2
    Bitmap get(int width, int height, Bitmap.Config config);

    @Nullable2
    Bitmap removeLast();
}
