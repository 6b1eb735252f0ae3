/*
 * Base for carousel layout strategies: subclasses build the layout for a child view, and static
 * helpers double an int array and invert a fraction.
 */
package io.device.neun;

import android.view.View;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public abstract class CarouselLayoutStrategy {

    public static int[] doubleValues(int[] values) {

        int N = values.length;

        int[] result = new int[N];

        for (int i = 0; i < N; ++i) {
            result[i] = 2 * values[i];
        }
        return result;
    }

    @FloatRange(from = 0.0, to = 1.0)
    public static float getInverseFraction(float value, float start, float end) {

        // Example: value 0.25, start 1, end 0 gives 1 - 0.25/1 = 0.75; equal start and end divides
        // by zero and yields an infinite or NaN float.
        return 1.0f - (value - end) / (start - end);
    }

    public abstract com.google.android.material.carousel.b createLayout(
            @NonNull CarouselHost RecyclerView, @NonNull View child);

    public boolean shouldKeepItem(
            CarouselHost layoutManager,
            int index) {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

}
