package io.device.neun;

import android.graphics.RectF;
import com.google.android.material.carousel.OnMaskChangedListener;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Exposes a mask as a rectangle. The deprecated accessors also expose it as a horizontal fraction
 * from 0 to 1.
 */
public interface MaskHolder {

  /**
   * @return the horizontal position of the mask as a fraction from 0 to 1.
   */
  @Deprecated
  @FloatRange(from = 0.0, to = 1.0)
  float getMaskXPercentage();

  /**
   * @return the mask rectangle.
   */
  @NonNull
  RectF getMaskRectF();

  /**
   * sets the horizontal position of the mask as a fraction from 0 to 1.
   *
   * @param maskXPercentage fraction of the width to set the mask's horizontal position to.
   */
  @Deprecated
  void setMaskXPercentage(@FloatRange(from = 0.0, to = 1.0) float maskXPercentage);

  /** sets the mask rectangle. */
  void setMaskRectF(@NonNull RectF maskRectF);

  /**
   * sets the listener for when the mask changes.
   *
   * @param onMaskChangedListener {@link OnMaskChangedListener} callback
   */
  void setOnMaskChangedListener(@Nullable OnMaskChangedListener onMaskChangedListener);
}
