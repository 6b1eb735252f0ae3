/*
 * Crops bitmaps to a circle for Glide by handing each one to TransformationUtils.circleCrop. The
 * instance holds no state, so every instance is equal to every other. Every instance also has the
 * same hash code and writes the same ID bytes into the disk cache key, which lets Glide reuse
 * cached results across instances.
 */
package io.device.neun;

import android.graphics.Bitmap;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import androidx.annotation.NonNull;

public class CircleCrop extends BitmapTransformation {
    public static final int VERSION = 1;
    public static final String ID = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1";
    /**
     * Encoded with Glide's key charset so the bytes fed to the digest are the same on every run;
     * changing ID changes the cache key and leaves earlier cached output unused.
     */
    public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only the ID goes into the key, because the crop takes no parameters that could vary
        // between instances.
        messageDigest.update(ID_BYTES);
    }

    @Override // io.device.neun.BitmapTransformation
    public Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int i, int i2) {
        // The two ints are the target width and height that Glide passes in; the pool supplies a
        // bitmap to reuse for the output.
        return TransformationUtils.circleCrop(bitmapPool, bitmap, i, i2);
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        // Type equality alone is enough because no field affects the output; this must agree with
        // the constant hashCode below.
        return o instanceof CircleCrop;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return 1101716364;
    }
}
