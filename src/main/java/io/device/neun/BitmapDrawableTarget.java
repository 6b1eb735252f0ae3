/*
 * Wraps a BitmapDrawable as a Glide drawable resource whose size, preparation and release all go
 * through the drawable's bitmap. Size is the bitmap's byte count, initialize prepares the bitmap
 * for drawing ahead of time, and recycle hands the bitmap back to the shared pool for reuse.
 */
package io.device.neun;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.util.Util;

public class BitmapDrawableTarget extends DrawableResource<BitmapDrawable> implements Initializable {
    public final BitmapPool pool;

    public BitmapDrawableTarget(BitmapDrawable bitmapDrawable, BitmapPool bitmapPool) {
        super(bitmapDrawable);
        this.pool = bitmapPool;
    }

    @Override
    public int getSize() {
        Bitmap bitmap = this.drawable.getBitmap();
        // The byte count comes from Glide's Util and is what Glide uses when sizing its caches.
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public void initialize() {
        this.drawable.getBitmap().prepareToDraw();
    }

    @Override
    @NonNull
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public void recycle() {
        this.pool.put(this.drawable.getBitmap());
    }
}
