package io.device.neun;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import androidx.annotation.AttrRes;
import androidx.annotation.RestrictTo;
import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Util class to read inset attributes and wrap a drawable with them
 */
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class InsetsUtils {

    /**
     * Method which will read the inset attributes
     * @param context The Context through which the theme and resources are accessed.
     * @param defStyleAttr An attribute in the current theme that contains a
     *        reference to a style resource that supplies default values.
     * @return rectangle for inset values, with left and right swapped for RTL layouts
     */
    @NonNull
    public static Rect readInsets(@NonNull Context context, @AttrRes int defStyleAttr, int defStyleRes) {
        Resources resources = context.getResources();
        TypedArray ta = ThemeEnforcement.obtainStyledAttributes(context, null,
                R.styleable.MaterialAlertDialog, defStyleAttr, defStyleRes);

        // Each inset uses the styled attribute when present, else the matching dimension resource.
        int insetLeft = ta.getDimensionPixelSize(
                R.styleable.MaterialAlertDialog_backgroundInsetStart,
                resources.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int insetTop = ta.getDimensionPixelSize(
                R.styleable.MaterialAlertDialog_backgroundInsetTop,
                resources.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int insetRight = ta.getDimensionPixelSize(
                R.styleable.MaterialAlertDialog_backgroundInsetEnd,
                resources.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int insetBottom = ta.getDimensionPixelSize(
                R.styleable.MaterialAlertDialog_backgroundInsetBottom,
                resources.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));

        // Recycled only after all four values are read; the array must not be read after this.
        ta.recycle();

        // For RTL the left and right values swap: left 8 and right 16 give a Rect with left 16 and
        // right 8.
        if (resources.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            return new Rect(insetRight, insetTop, insetLeft, insetBottom);
        } else {
            return new Rect(insetLeft, insetTop, insetRight, insetBottom);
        }
    }

    /**
     * Method to create InsetDrawable from given rect and drawable
     * @param drawable base drawable
     * @param insets rect of left, top, right, bottom insets
     * @return inset drawable object
     */
    @NonNull
    public static InsetDrawable createInsetDrawable(@Nullable Drawable drawable, @NonNull Rect insets) {
        // Rect values are passed in left, top, right, bottom order; the drawable may be null.
        return new InsetDrawable(drawable, insets.left, insets.top, insets.right, insets.bottom);
    }
}
