/*
 * Gives NavigationBarItemView the Material bottom-navigation item layout and default margin
 * resources, which the superclass uses to build and space each item.
 */
package io.device.neun;

import android.content.Context;
import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import com.google.android.material.navigation.NavigationBarItemView;

/**
 * Restricted to use inside the same library group.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DefaultItemView extends NavigationBarItemView {
    @Override
    @DimenRes
    public int getItemDefaultMarginResId() {
        return com.google.android.material.R.dimen.design_bottom_navigation_margin;
    }

    @Override
    @LayoutRes
    public int getItemLayoutResId() {
        return com.google.android.material.R.layout.design_bottom_navigation_item;
    }

    public DefaultItemView(@NonNull Context context) {
        // Both overrides return fixed resource IDs and use no instance fields, so they are safe to
        // call while the superclass constructor runs.
        super(context);
    }
}
