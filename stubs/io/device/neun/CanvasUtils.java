package io.device.neun;

import android.graphics.Canvas;

/** Stand-in: androidx's CanvasUtils (package-private in androidx.transition): turns Z ordering of a canvas on or off. */
public final class CanvasUtils {
    private CanvasUtils() {}

    public static void setZOrderingEnabled(Canvas canvas, boolean enabled) {
        if (enabled) {
            canvas.enableZ();
        } else {
            canvas.disableZ();
        }
    }
}
