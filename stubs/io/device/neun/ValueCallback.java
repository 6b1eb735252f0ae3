package io.device.neun;

import androidx.annotation.Nullable;

/**
 * Stand-in: the value callback of Lottie's keyframe animations (LottieValueCallback.getValueInternal)
 * as BaseAnimation holds it: a value for the frame, or null to keep the animated one.
 */
public interface ValueCallback<T> {
    @Nullable
    T computeValue(float startFrame, float endFrame, T startValue, T endValue,
            float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress);
}
