/*
 * Wraps a Lottie point keyframe and precomputes the curved path between its start and end points,
 * using the source keyframe's two path control points.
 */
package io.device.neun;

import android.graphics.Path;
import android.graphics.PointF;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;
import androidx.annotation.Nullable;

public class PathKeyframe extends Keyframe<PointF> {
  @Nullable public Path path;
  public final Keyframe<PointF> eKeyframe;

  public PathKeyframe(LottieComposition composition, Keyframe<PointF> keyframe) {
    super(
        composition,
        keyframe.startValue,
        keyframe.endValue,
        keyframe.interpolator,
        keyframe.xInterpolator,
        keyframe.yInterpolator,
        keyframe.startFrame,
        keyframe.endFrame);
    // The source keyframe is kept so updatePath can read its pathCp1 and pathCp2.
    this.eKeyframe = keyframe;
    updatePath();
  }

  public void updatePath() {
    // No path is built when either end point is missing or both points coincide; path then stays
    // null.
    boolean pointsEqual = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);
    if (startValue == null || endValue == null || pointsEqual) {
      return;
    }
    PointF controlPoint = eKeyframe.pathCp1;
    PointF controlPoint2 = eKeyframe.pathCp2;
    path = Utils.createPath(startValue, endValue, controlPoint, controlPoint2);
  }

  @Nullable
  public Path getPath() {
    return path;
  }
}
