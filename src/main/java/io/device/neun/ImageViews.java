package io.device.neun;

import android.content.Context;
import android.view.View;

/**
 * getDiskCache never returns normally: it always ends by throwing ln5, so callers never receive a
 * cache instance.
 */
public final class ImageViews {

    @mo7
    public static final ImageViews INSTANCE = new ImageViews();

    @mh5
    public static final void dispose(@mo7 View view) {
        c0.t(view).a();
    }

    @mh5
    @yb2(level = dc2.ERROR, message = "ImageLoaders no longer (and should not) use OkHttp's disk cache. Use 'ImageLoader.Builder.diskCache' to configure a custom disk cache.")
    @mo7
    public static final vi0 getDiskCache(@mo7 Context context) {
        c0.K();
        throw new ln5();
    }

    @mh5
    @br7
    public static final yy4 getRequest(@mo7 View view) {
        return c0.t(view).c();
    }
}
