package io.device.neun;

/** Stand-in: the name under which the code calls Lottie's MiscUtils, with the fraction first; each member hands on. */
public final class MiscUtils {
    private MiscUtils() {}

    public static int lerp(float fraction, int start, int end) {
        return com.airbnb.lottie.utils.MiscUtils.lerp(start, end, fraction);
    }
}
