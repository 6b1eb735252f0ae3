/*
 * Positions a view horizontally next to a chosen HorizontalGridView child. alignToChild records
 * that child's left and right edges in the coordinates of a, minus the grid's horizontal
 * selected-view offset, and then calls f(data). e reads those stored edges to set the view's left
 * margin, keeping it inside a's left and right padding. The edges hold the values from the last
 * alignToChild call and are 0 before the first one.
 */
package io.device.neun;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;

/**
 * 按 HorizontalGridView 中某个子 View 的左右边界水平定位添加到容器中的视图，
 * 并将其限制在容器的内边距范围内；从右到左布局时按右边界对齐。
 */
public final class GridChildAligner extends androidx.leanback.widget.q0 {

    public Rect tempRect = new Rect();
    /**
     * Reused across calls and filled by parent.getViewSelectedOffsets. Only index 0 is read.
     */
    public int[] windowLocation = new int[2];
    public int leftBoundary;
    public int rightBoundary;

    @Override
    public void d(View childView) {
        a.addView(childView);
    }

    @Override
    public void e(View childView) {
        int right = a.getWidth() - a.getPaddingRight();
        int left = a.getPaddingLeft();
        // A measure spec of 0 is UNSPECIFIED with size 0, so getMeasuredWidth gives the view's
        // unconstrained width.
        childView.measure(0, 0);
        int w = childView.getMeasuredWidth();
        // The cast throws ClassCastException unless the view's layout params are
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
        boolean rtl = ViewUtils.getLayoutDirection(childView) == 1;
        // Left-to-right case: if the view would overrun the right padding, its right edge is
        // pinned there. Example: width 1000 and paddingRight 20 give right 980; with w 200 and
        // leftBoundary 850, 1050 > 980, so leftMargin becomes 780.
        if (rtl == false && leftBoundary + w > right) {
            lp.leftMargin = right - w;
            childView.requestLayout();
        } else if (rtl == true && rightBoundary - w < left) {
            lp.leftMargin = left;
            childView.requestLayout();
        } else if (rtl == true) {
            lp.leftMargin = rightBoundary - w;
            childView.requestLayout();
        } else {
            lp.leftMargin = leftBoundary;
            childView.requestLayout();
        }
    }

    /**
     * 计算子项在容器坐标系中的左右边界（减去网格给出的偏移），保存为 (leftBoundary, rightBoundary)，
     * 然后调用 f(data)。
     *
     * @param parent     子项所在的网格
     * @param childView  被对齐的子 View
     * @param data       传给 f 的数据
     */
    public void alignToChild(HorizontalGridView parent, View childView, Object data) {
        ViewGroup gridParent = a;
        parent.getViewSelectedOffsets(childView, windowLocation);
        tempRect.set(0, 0, childView.getWidth(), childView.getHeight());
        // Converts the child's own bounds into a's coordinates, which throws
        // IllegalArgumentException if the child is not a descendant of a.
        gridParent.offsetDescendantRectToMyCoords(childView, tempRect);
        leftBoundary = tempRect.left - windowLocation[0];
        rightBoundary = tempRect.right - windowLocation[0];
        f(data);
    }
}
