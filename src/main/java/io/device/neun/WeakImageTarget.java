/*
 * Holds an ImageView only through a WeakReference and, while the view still exists, sets a given
 * Drawable on it, pairing the new image with the view's current one in a zai when fading is
 * allowed. The two constructors hand the superclass either an empty Uri with a resource id, or a
 * Uri with id 0. Equality compares the two referenced views with vs7.b while both are still alive.
 */
package io.device.neun;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.base.zai;
import com.google.android.gms.internal.base.zaj;

import io.device.neun.ks;
import io.device.neun.vs7;

import java.lang.ref.WeakReference;

public final class WeakImageTarget extends com.google.android.gms.common.images.d {
    /**
     * The weak reference lets the view be collected while a load is pending; each use calls get()
     * and skips the work when it returns null.
     */
    public final WeakReference<ImageView> imageRef;

    public WeakImageTarget(ImageView imageView, int resId) {
        super(Uri.EMPTY, resId);
        ks.c(imageView);
        this.imageRef = new WeakReference<>(imageView);
    }

    public WeakImageTarget(ImageView imageView, Uri uri) {
        super(uri, 0);
        ks.c(imageView);
        this.imageRef = new WeakReference<>(imageView);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeakImageTarget)) {
            return false;
        }
        WeakImageTarget weakImageTarget = (WeakImageTarget) obj;
        ImageView imageView = this.imageRef.get();
        ImageView otherImageView = weakImageTarget.imageRef.get();
        // Two targets whose views have both been cleared are unequal unless they are the same
        // object.
        return otherImageView != null && imageView != null && vs7.b(otherImageView, imageView);
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal targets hashing alike, even though equality depends on
        // referents that can be cleared at any time.
        return 0;
    }

    @Override
    public final void a(@Nullable Drawable drawable, boolean suppressFade, boolean suppressEffects, boolean suppressNotify) {
        Drawable previousDrawable;
        ImageView imageView = this.imageRef.get();
        if (imageView != null) {
            if (!suppressEffects && !suppressNotify && (imageView instanceof zaj)) {
                throw null;
            }
            boolean fadeIn = !suppressEffects && !suppressFade;
            if (fadeIn) {
                Drawable current = imageView.getDrawable();
                if (current != null) {
                    // unwrap a previous cross-fade so transitions don't nest
                    if (current instanceof zai) {
                        current = ((zai) current).zaa();
                    }
                    previousDrawable = current;
                } else {
                    previousDrawable = null;
                }
                // The new drawable, which may be null, is paired with the unwrapped previous one.
                drawable = new zai(previousDrawable, drawable);
            }
            imageView.setImageDrawable(drawable);
            if (imageView instanceof zaj) {
                throw null;
            }
            // Whenever fadeIn holds, drawable is the wrapper built above, so the cast matches and
            // zab(250) is called only in that case.
            if (drawable != null && fadeIn) {
                ((zai) drawable).zab(250);
            }
        }
    }
}
