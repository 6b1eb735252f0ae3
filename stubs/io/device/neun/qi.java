package io.device.neun;

/** Stand-in: the shrunk name under which the code calls Material's AnimationUtils; each member hands on. */
public final class qi {
    private qi() {}

    public static int c(int start, int end, float fraction) {
        return com.google.android.material.animation.AnimationUtils.lerp(start, end, fraction);
    }
}
