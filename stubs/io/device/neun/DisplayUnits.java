package io.device.neun;

/** Stand-in: the name under which the code calls Material's ViewUtils.dpToPx; it hands on. */
public final class DisplayUnits {
    private DisplayUnits() {}

    public static float dpToPx(android.content.Context context, int dp) {
        return com.google.android.material.internal.ViewUtils.dpToPx(context, dp);
    }
}
