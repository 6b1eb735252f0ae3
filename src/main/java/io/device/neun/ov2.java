package io.device.neun;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

/**
 * Moves the left and right edges of a drawable between two views with different sine easings.
 */
public class ov2 extends ybb {

  /**
   * Slow start, fast finish: 0 maps to 0, 0.5 to about 0.293, and 1 to 1.
   */
  public static float e(@FloatRange(from = 0.0, to = 1.0) float input) {
    return (float) (1 - Math.cos((input * Math.PI) / 2));
  }

  /**
   * Fast start, slow finish: 0 maps to 0, 0.5 to about 0.707, and 1 to 1.
   */
  public static float f(@FloatRange(from = 0.0, to = 1.0) float input) {
    return (float) Math.sin((input * Math.PI) / 2);
  }

  @Override
  public void d(
      acb transitionValues, View sharedView, View view, float progress, @NonNull Drawable bounds) {
    final RectF sharedViewBounds = ybb.a(transitionValues, sharedView);
    final RectF viewBounds = ybb.a(transitionValues, view);
    // Equal left edges count as not moving left.
    boolean movingLeft = sharedViewBounds.left < viewBounds.left;

    // The leading and trailing edges use opposite easings depending on the direction of movement
    float leftInterpolation = movingLeft ? e(progress) : f(progress);
    float rightInterpolation = movingLeft ? f(progress) : e(progress);

    // Only the left and right edges change. The top and bottom are kept from the drawable's
    // current bounds.
    bounds.setBounds(
        qi.c((int) sharedViewBounds.left, (int) viewBounds.left, leftInterpolation),
        bounds.getBounds().top,
        qi.c((int) sharedViewBounds.right, (int) viewBounds.right, rightInterpolation),
        bounds.getBounds().bottom);
  }
}
