package io.device.neun;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewBounds {

  /**
   * Minimum width passed to {@link #getContentBounds} by {@link #getViewBounds}.
   */
  @DimensionSpec(unit = 0)
  public static final int DEFAULT_PADDING = 24;

  /**
   * Returns the bounds of the given {@code view}: its content bounds when the strip does not use
   * full-width indicators and the view is a tab item view, otherwise the view's own bounds.
   */
  public static RectF getViewBounds(
      TabStrip summaryViewPager, @Nullable View view
  )
 {
    // A null view gives an empty rectangle at the origin.
    if (view == null)
    {
      return new RectF();
    } else if (summaryViewPager.isIndicatorFullWidth()
            || !(view instanceof TabStrip.TabItemView))
    {
      // Full-width indicators, or views that are not tab items, use the view's whole bounds in
      // parent coordinates.
      return new RectF(
          view.getLeft(),
          view.getTop(),
          view.getRight(),
          view.getBottom());
    } else
      {
      return getContentBounds((TabStrip.TabItemView) view, DEFAULT_PADDING);
    }
  }

  /**
   * Returns bounds centered on the given {@code view}, as tall as its content and as wide as its
   * content but at least {@code padding} converted to pixels.
   */
  public static RectF getContentBounds(
      @NonNull TabStrip.TabItemView view, @DimensionSpec(unit = 0) int padding
  )
 {
    final int measuredWidth = view.getContentWidth();
    final int measuredHeight = view.getContentHeight();
    // padding is in dp and is converted to whole pixels. For example, 24 dp at density 2 gives 48
    // px.
    final int minimumPaddingFromEdgeInPixels		 = (int) DisplayUnits.dpToPx(view.getContext(), padding);

    // Use the minimum width when the content is narrower.
    int widthOfViewModified = measuredWidth;

    if (measuredWidth < minimumPaddingFromEdgeInPixels) // simply use a minimum width
      {
      widthOfViewModified =
          minimumPaddingFromEdgeInPixels;
    }

    final int left = view.getLeft();
    final int centerX = (view.getRight() + left) / 2;

    final int top = view.getTop();
    final int centerY = (view.getBottom() + top) / 2;

    // Half of the width, placed on both sides of the view's horizontal center.
    final int lowerboundW = (widthOfViewModified / 2);

    // Half of the content height, placed on both sides of the view's vertical center.
    final int lowerboundH = (measuredHeight / 2);

    // Example: left 100 and right 300 give centerX 200. Content 30 px wide is raised to 48 px, so
    // half is 24 and the bounds run from 176 to 224. Integer halving drops one pixel from odd
    // sizes, so 49 px becomes 48 px.
    return new RectF(
        centerX - lowerboundW,
        centerY - lowerboundH,
        lowerboundW + centerX,
        centerY  + lowerboundH);
  }

  public void setBoundsForView(TabStrip summaryViewPager, View view, @NonNull Drawable drawable)
  {
    RectF viewBoundsF = ViewBounds.getViewBounds(summaryViewPager, view);

    // Only the horizontal edges change; the drawable keeps its current top and bottom.
    drawable.setBounds(
        (int) (viewBoundsF.left), drawable.getBounds().top,
        (int) (viewBoundsF.right), drawable.getBounds().bottom);
  }

  public void setBoundsBetweenViews(
      TabStrip summaryViewPager,
      View startingView, View endingView, @ValueRange(from = 0.0, to = 1.0) float maskXPercentage,
      @NonNull Drawable drawable
  )
 {
    RectF startingViewBounds = ViewBounds.getViewBounds(summaryViewPager, startingView);
    RectF endingViewBounds = ViewBounds.getViewBounds(summaryViewPager, endingView);

    // Each edge is interpolated separately between the two views by maskXPercentage, using bounds
    // already truncated to int.
    int left = Interpolation.lerp(
            (int) startingViewBounds.left, (int) endingViewBounds.left, maskXPercentage);
    int right = Interpolation.lerp(
            (int) startingViewBounds.right, (int) endingViewBounds.right, maskXPercentage);

    drawable.setBounds(left, drawable.getBounds().top,
            right, drawable.getBounds().bottom);
  }
}
