package io.device.neun;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.animation.LinearInterpolator;

/**
 * Target of an animation, driven either by a progress fraction or by direct values.
 */
public abstract class AnimationTarget {

  /**
   * Tells callers which setter has an effect. PropertyTarget returns true and uses setValue, while
   * ObjectAnimatorTarget keeps false and uses setFraction.
   */
  public boolean isPropertyBased() {
    return false;
  }
  /**
   * Sets the progress fraction. Does nothing by default.
   *
   * @param fraction progress fraction
   */
  public void setFraction(float fraction) {}

  /**
   * Sets a new value. Does nothing by default.
   *
   * @param value to set.
   */
  public void setValue(Number value) {}

  /** Animation target that drives ObjectAnimator for animation. */
  public static final class ObjectAnimatorTarget extends AnimationTarget {

    // Fixed duration with a linear interpolator, so the play time is the fraction scaled by it.
    public static final long DURATION_NANOS = (long) 1e6;
    public final ObjectAnimator animator;

    public ObjectAnimatorTarget(Object target, PropertyValuesHolder values) {
      animator = ObjectAnimator.ofPropertyValuesHolder(target, values);
      // A linear interpolator keeps the animated value proportional to the play time.
      animator.setInterpolator(new LinearInterpolator());
      animator.setDuration(DURATION_NANOS);
    }

    @Override
    public void setFraction(float fraction) {
      // Scales the fraction to play time, e.g. 0.5 gives 500000.
      animator.setCurrentPlayTime((long) (DURATION_NANOS * fraction));
    }
  }

  /** Animation target that drives a property and updates values directly. */
  public static final class PropertyTarget<T, V extends Number> extends AnimationTarget {
    public Object target;
    public Property<T, V> property;

    public PropertyTarget(Object target, Property<T, V> property) {
      this.target = target;
      this.property = property;
    }

    @Override
    public void setValue(Number value) {
      ((Property) property).set((T) target, value);
    }

    @Override
    public boolean isPropertyBased() {
      return true;
    }
  }
}
