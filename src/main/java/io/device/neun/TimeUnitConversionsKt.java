/*
 * Static helpers that convert between Kotlin DurationUnit and java.util.concurrent.TimeUnit, and
 * convert amounts between units through each DurationUnit's backing TimeUnit. Every method rejects
 * null unit arguments before converting.
 */
package io.device.neun;

import java.util.concurrent.TimeUnit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.SinceKotlin;
import kotlin.time.DurationUnit;
import kotlin.OptIn;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

public class TimeUnitConversionsKt {
    @SinceKotlin(version = "1.3")
    public static final double convertDuration(double value, @NonNull DurationUnit sourceUnit, @NonNull DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // target is how many target units fit in one source unit; it is 0 when the target unit is
        // larger, because convert truncates. Seconds to milliseconds gives 1000, so 2.5 becomes
        // 2500.0.
        long target = targetUnit.getTimeUnit$kotlin_stdlib().convert(1L, sourceUnit.getTimeUnit$kotlin_stdlib());
        if (target > 0) {
            return ((double) target) * value;
        }
        // For a larger target unit, divide by how many source units fit in one target unit, so
        // 2500.0 milliseconds becomes 2500.0 / 1000 = 2.5 seconds.
        return value / ((double) sourceUnit.getTimeUnit$kotlin_stdlib().convert(1L, targetUnit.getTimeUnit$kotlin_stdlib()));
    }

    @SinceKotlin(version = "1.5")
    public static final long convertLong(long value, @NonNull DurationUnit sourceUnit, @NonNull DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE
        // on overflow, so 1500 milliseconds gives 1 second.
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    @SinceKotlin(version = "1.5")
    public static final long convertLongAlt(long value, @NonNull DurationUnit sourceUnit, @NonNull DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    @SinceKotlin(version = "1.8")
    @NonNull
    @OptIn(markerClass = {ExperimentalApi.class})
    public static final DurationUnit toDurationUnit(@NonNull TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(timeUnit, "<this>");
        // Each of the seven TimeUnit constants maps to the DurationUnit of the same name; the
        // default branch only throws.
        switch (timeUnit) {
            case NANOSECONDS:
                return DurationUnit.NANOSECONDS;
            case MICROSECONDS:
                return DurationUnit.MICROSECONDS;
            case MILLISECONDS:
                return DurationUnit.MILLISECONDS;
            case SECONDS:
                return DurationUnit.SECONDS;
            case MINUTES:
                return DurationUnit.MINUTES;
            case HOURS:
                return DurationUnit.HOURS;
            case DAYS:
                return DurationUnit.DAYS;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @SinceKotlin(version = "1.8")
    @NonNull
    @OptIn(markerClass = {ExperimentalApi.class})
    public static final TimeUnit toTimeUnit(@NonNull DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "<this>");
        // Returns the TimeUnit backing the DurationUnit, the same one the conversions above use.
        return unit.getTimeUnit$kotlin_stdlib();
    }
}
