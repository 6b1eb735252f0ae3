/*
 * Immutable holder for one mask: a mode, an animatable shape, an animatable integer value and an
 * inversion flag. Each is set once in the constructor and read back through getters.
 */
package io.device.neun;

import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;

public class MaskConfig {
    public final MaskMode mode;
    public final AnimatableShapeValue path;
    public final AnimatableIntegerValue paint;
    public final boolean inverted;

    /**
     * Arguments are stored as given; none is checked for null.
     */
    public MaskConfig(MaskMode maskMode, AnimatableShapeValue pathCompat, AnimatableIntegerValue paint, boolean inverted) {
        this.mode = maskMode;
        this.path = pathCompat;
        this.paint = paint;
        this.inverted = inverted;
    }

    public MaskMode getMode() {
        return mode;
    }

    public AnimatableShapeValue getPath() {
        return path;
    }

    public AnimatableIntegerValue getPaint() {
        return paint;
    }

    public boolean isInverted() {
        return inverted;
    }

    public enum MaskMode {
        MASK_MODE_ADD,
        MASK_MODE_SUBTRACT,
        MASK_MODE_INTERSECT,
        MASK_MODE_NONE,
    }
}
