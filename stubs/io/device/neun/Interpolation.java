package io.device.neun;

/** Stand-in: the name under which the code calls Material's AnimationUtils.lerp; it hands on. */
public final class Interpolation {
    private Interpolation() {}

    public static int lerp(int start, int end, float fraction) {
        return com.google.android.material.animation.AnimationUtils.lerp(start, end, fraction);
    }
}
