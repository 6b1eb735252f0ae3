package io.device.neun;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in: the shrunk name of Material's TabIndicatorInterpolator, whose copy in this tree is
 * ViewBounds: a = the bounds of a tab, d = the indicator between two tabs; each hands on to it.
 */
public class ybb {
    public static RectF a(acb tabLayout, View tab) {
        return ViewBounds.getViewBounds(tabLayout, tab);
    }

    public void d(acb tabLayout, View startTitle, View endTitle, float offset, Drawable indicator) {
        new ViewBounds().setBoundsBetweenViews(tabLayout, startTitle, endTitle, offset, indicator);
    }
}
