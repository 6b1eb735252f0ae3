/*
 * Holds a value for a Lottie keyframe animation. computeValue packs the frame data into one reused
 * LottieFrameInfo and asks readValue for the result; by default readValue ignores that data and
 * returns the stored value, and subclasses can override it to derive a value per frame. setValue
 * stores a new value and, when an animation has been attached with setDispatcher, calls its
 * notifyListeners so the animation picks up the change.
 */
package io.device.neun;

import androidx.annotation.RestrictTo;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;
import androidx.annotation.Nullable;

public class ObservableValue<T> {
    public final LottieFrameInfo<T> store;
    @Nullable
    public BaseKeyframeAnimation<?, ?> dispatcher;

    @Nullable
    public T value;

    public ObservableValue() {
        this.store = new LottieFrameInfo<>();
        this.value = null;
    }

    public ObservableValue(@Nullable T value) {
        this.store = new LottieFrameInfo<>();
        this.value = value;
    }

    @Nullable
    public T readValue(LottieFrameInfo<T> store) {
        return this.value;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Nullable
    public final T computeValue(float currentFrame, float startFrame, T startValue, T endValue, float p, float n, float progress) {
        // The same store object is refilled on every call, so an overriding readValue should not
        // keep it past the call.
        return this.readValue(this.store.set(currentFrame, startFrame, startValue, endValue, p, n, progress));
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void setDispatcher(@Nullable BaseKeyframeAnimation<?, ?> dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final void setValue(@Nullable T value) {
        this.value = value;
        if (this.dispatcher != null) {
            this.dispatcher.notifyListeners();
        }

    }
}
