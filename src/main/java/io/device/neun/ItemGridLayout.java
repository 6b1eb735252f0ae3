/*
 * Navigation bar item view that uses the Material navigation rail item layout and margin, and
 * keeps its height at least the offered size when that height is unspecified.
 */
package io.device.neun;

import android.content.Context;
import android.view.View;
import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import com.google.android.material.navigation.NavigationBarItemView;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ItemGridLayout extends NavigationBarItemView {

    public ItemGridLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    @DimenRes
    public int getItemDefaultMarginResId() {
        return com.google.android.material.R.dimen.mtrl_navigation_rail_margin;
    }

    @Override
    @LayoutRes
    public int getItemLayoutResId() {
        return com.google.android.material.R.layout.mtrl_navigation_rail_item;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured height is raised to the spec size only when the height mode is unspecified;
        // e.g. measured 48 with spec size 72 gives 72, while 80 with 72 stays 80. Width and its
        // state are kept.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            int max = Math.max(getMeasuredHeight(), heightSize);
            setMeasuredDimension(getMeasuredWidthAndState(), max);
        }
    }
}
