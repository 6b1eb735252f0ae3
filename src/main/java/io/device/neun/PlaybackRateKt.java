/*
 * Converts a PlaybackSettings.PlaybackRate into the float multiplier applied to normal playback
 * speed. A null rate fails the parameter check before the switch runs.
 */
package io.device.neun;

import kotlin.NoWhenBranchMatchedException;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Speed factors for playback rates.
 */
public final class PlaybackRateKt {

    /**
     * Returns the speed factor.
     */
    public static final float toSpeedFactor(@NotNull PlaybackSettings.PlaybackRate $this$toSpeedFactor) {
        Intrinsics.checkNotNullParameter($this$toSpeedFactor, "<this>");
        switch ($this$toSpeedFactor) {
            // UNKNOWN falls through to RATE_1, so an unrecognised rate plays at normal speed, 1.0.
            case UNKNOWN:
            case RATE_1:
                return 1.0f;
            case RATE_0_25:
                return 0.25f;
            case RATE_0_5:
                return 0.5f;
            case RATE_1_5:
                return 1.5f;
            case RATE_2:
                return 2.0f;
            // Reached only for an enum constant not listed above; the method then throws
            // NoWhenBranchMatchedException instead of returning a speed.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
