/*
 * Computes the current integer value of a keyframed animation. A registered value callback may
 * supply the value for a keyframe. When it returns null, the value comes from interpolating the
 * keyframe's start and end values at clamped progress.
 */
package io.device.neun;

import java.util.List;
import androidx.core.math.MathUtils;
import com.airbnb.lottie.value.Keyframe;

public class IntegerKeyframeAnimation extends BaseAnimation<Integer> {

    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    /**
     * Returns the current value of the animation.
     */
    public int getCurrentValue() {
        return interpolate(getCurrentKeyframe(), getInterpolatedProgress());
    }

    public int interpolate(Keyframe<Integer> keyframe, float interpolatedKeyframeProgress) {
        // Both endpoints are required, since they are unboxed below and passed to the callback.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueCallback<Integer> valueCallback = this.valueCallback;
        // The callback is copied to a local so one consistent reference is checked and used.
        if (valueCallback != null) {
            Integer value = valueCallback.computeValue(keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue, interpolatedKeyframeProgress, getLinearProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        // Progress is clamped before interpolating, so an overshooting ease such as 1.2 becomes
        // 1.0 and -0.1 becomes 0.0.
        return MiscUtils.lerp(MathUtils.clamp(interpolatedKeyframeProgress, 0.0F, 1.0F),
                keyframe.startValue.intValue(), keyframe.endValue.intValue());
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return interpolate(keyframe, keyframeProgress);
    }
}
