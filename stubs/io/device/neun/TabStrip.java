package io.device.neun;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Stand-in: Material's TabLayout under the renamed names that ViewBounds uses; the real one does
 * the work. Its tab view's content size is package-private in Material, so TabItemView gives its own.
 */
public class TabStrip extends TabLayout {
    public TabStrip(Context context) {
        super(context);
    }

    public boolean isIndicatorFullWidth() {
        return isTabIndicatorFullWidth();
    }

    /** A tab: its content is the span of its visible children. */
    public static class TabItemView extends LinearLayout {
        public TabItemView(Context context) {
            super(context);
        }

        public int getContentWidth() {
            int left = Integer.MAX_VALUE;
            int right = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == VISIBLE) {
                    left = Math.min(left, child.getLeft());
                    right = Math.max(right, child.getRight());
                }
            }
            return left == Integer.MAX_VALUE ? 0 : right - left;
        }

        public int getContentHeight() {
            int top = Integer.MAX_VALUE;
            int bottom = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == VISIBLE) {
                    top = Math.min(top, child.getTop());
                    bottom = Math.max(bottom, child.getBottom());
                }
            }
            return top == Integer.MAX_VALUE ? 0 : bottom - top;
        }
    }
}
