/*
 * Static View helpers that go through c0: dispose calls a() and getRequest returns c() on what
 * c0.t gives for the view, while getDiskCache never returns.
 */
package io.device.neun;

import android.content.Context;
import android.view.View;
import kotlin.jvm.JvmStatic;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageViews {

    @NotNull
    public static final ImageViews INSTANCE = new ImageViews();

    @JvmStatic
    public static final void dispose(@NotNull View view) {
        c0.t(view).a();
    }

    @JvmStatic
    @yb2(level = dc2.ERROR, message = "ImageLoaders no longer (and should not) use OkHttp's disk cache. Use 'ImageLoader.Builder.diskCache' to configure a custom disk cache.")
    @NotNull
    public static final vi0 getDiskCache(@NotNull Context context) {
        // c0.K() runs before the throw, so whatever it does happens even though the method always
        // ends by throwing ln5.
        c0.K();
        throw new ln5();
    }

    @JvmStatic
    @Nullable
    public static final yy4 getRequest(@NotNull View view) {
        return c0.t(view).c();
    }
}
