package io.device.neun;

import android.graphics.Matrix;
import android.view.View;
import androidx.core.view.ViewCompat;

/**
 * Stand-in: androidx's ViewUtils (package-private in androidx.transition), with the members that
 * the copies call; each hands on to the platform's View API.
 */
public final class ViewUtils {
    private ViewUtils() {}

    public static int getLayoutDirection(View view) {
        return ViewCompat.getLayoutDirection(view);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    public static void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    public static void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    public static void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
