package io.device.neun;

import android.graphics.Path;
import android.graphics.PointF;

/**
 * A point keyframe that also carries a Path between its start and end values.
 */
public class PathKeyframe extends AnimationKeyframe<PointF> {
  @Nullable2 public Path path;
  public final AnimationKeyframe<PointF> eKeyframe;

  public PathKeyframe(Composition composition, AnimationKeyframe<PointF> keyframe) {
    super(
        composition,
        keyframe.startValue,
        keyframe.endValue,
        keyframe.interpolator,
        keyframe.xInterpolator,
        keyframe.yInterpolator,
        keyframe.startFrame,
        keyframe.endFrame);
    this.eKeyframe = keyframe;
    updatePath();
  }

  /**
   * If either endpoint is null or the two are equal, path stays as it was, which is null right
   * after construction. getPath then returns null for a keyframe with no movement.
   */
  public void updatePath() {
    boolean pointsEqual = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);
    if (startValue == null || endValue == null || pointsEqual) {
      return;
    }
    // The control points come from the wrapped keyframe, not from this one.
    PointF controlPoint = eKeyframe.pathControlPoint1;
    PointF controlPoint2 = eKeyframe.pathControlPoint2;
    path = PathUtils.createPath(startValue, endValue, controlPoint, controlPoint2);
  }

  @Nullable2
  public Path getPath() {
    return path;
  }
}
