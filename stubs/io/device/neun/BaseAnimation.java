package io.device.neun;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;
import androidx.annotation.Nullable;

/**
 * Stand-in: Lottie's BaseKeyframeAnimation, whose constructor the served library keeps
 * package-private: a value animated over keyframes by a progress of 0 to 1, which a value
 * callback may replace.
 */
public abstract class BaseAnimation<A> {
    public final List<? extends Keyframe<A>> keyframes;
    public float progress;
    @Nullable
    public ValueCallback<A> valueCallback;

    public BaseAnimation(List<? extends Keyframe<A>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    /** The keyframe whose span holds the progress; the last one past the end. */
    public Keyframe<A> getCurrentKeyframe() {
        for (Keyframe<A> keyframe : keyframes) {
            if (keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        return keyframes.get(progress < keyframes.get(0).getStartProgress() ? 0 : keyframes.size() - 1);
    }

    /** How far the progress is through the current keyframe, 0 to 1, before its interpolator. */
    public float getLinearProgress() {
        Keyframe<A> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    /** The linear progress through the current keyframe's interpolator. */
    public float getInterpolatedProgress() {
        Keyframe<A> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic() || keyframe.interpolator == null) {
            return 0f;
        }
        return keyframe.interpolator.getInterpolation(getLinearProgress());
    }

    public A getValue() {
        return getValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    /** Values now come from the callback, which hands on to the observable value; null clears it. */
    public void setValueCallback(@Nullable ObservableValue<A> callback) {
        valueCallback = callback == null ? null : callback::computeValue;
    }

    public abstract A getValue(Keyframe<A> keyframe, float keyframeProgress);
}
