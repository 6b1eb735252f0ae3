/*
 * Holds one entry of a program guide timeline: an id, current start and end times in epoch
 * milliseconds, the original times in OriginalTimes, display fields, and an optional program of
 * type T. The constructor derives durationMillis through TimelineUtils.computeDuration and sets
 * isProgramEmpty from a null program. copy builds a new instance, so both derived values are
 * recomputed for the new arguments. Companion creates either a scheduled entry from Instants or a
 * placeholder with NO_ID and no program, and the static create methods forward to it. equals,
 * hashCode and copy work on the eight constructor fields.
 */
package io.device.neun;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramGuideSchedule<T> {

    /**
     * Id that createUnscheduled gives to placeholder entries, which have no program.
     */
    public static final long NO_ID = -1L;
    @NonNull
    public static final Companion Companion = new Companion(null);

    /**
     * Start and end millis kept beside the schedule's own times; equals compares both values.
     */
    public static final class OriginalTimes {
        public final long startsAtMillis;
        public final long endsAtMillis;

        public OriginalTimes(long startsAtMillis, long endsAtMillis) {
            this.startsAtMillis = startsAtMillis;
            this.endsAtMillis = endsAtMillis;
        }

        @NonNull
        public final OriginalTimes copy(long startsAtMillis, long endsAtMillis) {
            return new OriginalTimes(startsAtMillis, endsAtMillis);
        }

        public final long component1() {
            return this.getStartsAtMillisValue();
        }

        public final long component2() {
            return this.getEndsAtMillisValue();
        }

        public final long getStartsAtMillisValue() {
            return this.startsAtMillis;
        }

        public final long getEndsAtMillisValue() {
            return this.endsAtMillis;
        }

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ProgramGuideSchedule.OriginalTimes)) {
                return false;
            } else {
                ProgramGuideSchedule.OriginalTimes otherTimes = (ProgramGuideSchedule.OriginalTimes) other;
                if (this.startsAtMillis != otherTimes.startsAtMillis) {
                    return false;
                } else {
                    return this.endsAtMillis == otherTimes.endsAtMillis;
                }
            }
        }

        @Override
        public final int hashCode() {
            // Computes 31 * hash(start) + hash(end), so swapping start and end usually changes the
            // result.
            int result = Long.hashCode(this.startsAtMillis);
            return result * 31 + Long.hashCode(this.endsAtMillis);
        }

        @Override
        @NonNull
        public final String toString() {
            return "OriginalTimes(startsAtMillis=" + this.startsAtMillis + ", endsAtMillis=" + this.endsAtMillis + ")";
        }

        /**
         * Bit 1 of mask keeps this pair's start and bit 2 keeps its end; otherwise the passed
         * values are used. For example, mask 2 with start 500 returns start 500 and the old end.
         */
        public static ProgramGuideSchedule.OriginalTimes copyDefault(
                ProgramGuideSchedule.OriginalTimes times,
                long startsAtMillis,
                long endsAtMillis,
                int mask,
                Object marker) {
            if ((mask & 1) != 0) {
                startsAtMillis = times.startsAtMillis;
            }

            if ((mask & 2) != 0) {
                endsAtMillis = times.endsAtMillis;
            }

            return times.copy(startsAtMillis, endsAtMillis);
        }
    }

    public final long id;
    public final long startsAtMillis;
    public final long endsAtMillis;
    /**
     * Kept apart from startsAtMillis and endsAtMillis, so copy can change the current times while
     * leaving these unchanged.
     */
    @NonNull public final OriginalTimes originalTimes;
    public final boolean isClickable;
    @Nullable
    public final String displayTitle;
    @Nullable
    public final String streamId;
    @Nullable
    public final T program;
    /**
     * Set once in the constructor from the two times; it is an int while the times are longs.
     */
    public final int durationMillis;
    /**
     * True exactly when program was null at construction.
     */
    public final boolean isProgramEmpty;

    public ProgramGuideSchedule(
            long id,
            long startsAtMillis,
            long endsAtMillis,
            @NonNull OriginalTimes originalTimes,
            boolean isClickable,
            @Nullable String displayTitle,
            @Nullable String streamId,
            @Nullable T program) {
        // A null originalTimes throws here before any field is set; equals and hashCode depend on
        // it being present.
        Intrinsics.checkNotNullParameter(originalTimes, "originalTimes");
        this.id = id;
        this.startsAtMillis = startsAtMillis;
        this.endsAtMillis = endsAtMillis;
        this.originalTimes = originalTimes;
        this.isClickable = isClickable;
        this.displayTitle = displayTitle;
        this.streamId = streamId;
        this.program = program;
        // Computed only here, and every field is final, so the duration always matches the
        // instance's own start and end.
        this.durationMillis = TimelineUtils.computeDuration(startsAtMillis, endsAtMillis);
        this.isProgramEmpty = (program == null);
    }

    /**
     * component1 to component8 return the constructor fields in declaration order, for
     * destructuring.
     */
    public final long component1() {
        return this.id;
    }

    public final long component2() {
        return this.startsAtMillis;
    }

    public final long component3() {
        return this.endsAtMillis;
    }

    @NonNull
    public final OriginalTimes component4() {
        return this.originalTimes;
    }

    public final boolean component5() {
        return this.isClickable;
    }

    @Nullable
    public final String component6() {
        return this.displayTitle;
    }

    @Nullable
    public final String component7() {
        return this.streamId;
    }

    @Nullable
    public final T component8() {
        return this.program;
    }

    /**
     * Goes through the constructor, so durationMillis and isProgramEmpty follow the new arguments.
     */
    @NonNull
    public final ProgramGuideSchedule<T> copy(
            long id,
            long startsAtMillis,
            long endsAtMillis,
            @NonNull OriginalTimes originalTimes,
            boolean isClickable,
            @Nullable String displayTitle,
            @Nullable String streamId,
            @Nullable T program) {
        Intrinsics.checkNotNullParameter(originalTimes, "originalTimes");
        return new ProgramGuideSchedule<>(id, startsAtMillis, endsAtMillis, originalTimes, isClickable, displayTitle, streamId, program);
    }

    public final long getStartsAtMillisValue() {
        return this.startsAtMillis;
    }

    public final long getEndsAtMillisValue() {
        return this.endsAtMillis;
    }

    public final long getIdValueProperty() {
        return this.id;
    }

    @NonNull
    public final OriginalTimes getOriginalTimesValue() {
        return this.originalTimes;
    }

    public final boolean isClickableValue() {
        return this.isClickable;
    }

    @Nullable
    public final String getDisplayTitleValue() {
        return this.displayTitle;
    }

    @Nullable
    public final String getStreamIdValue() {
        return this.streamId;
    }

    @Nullable
    public final T getProgramValueProperty() {
        return this.program;
    }

    public final int getDurationMillisValue() {
        return this.durationMillis;
    }

    /**
     * Returns the flag fixed at construction and does not check program again.
     */
    public final boolean isProgramNull() {
        return this.isProgramEmpty;
    }

    /**
     * Both bounds are inclusive. With start 1000 and end 2000, a clock reading of 1000 or 2000
     * counts as on air, but 2001 does not. The answer depends on the device clock and can change
     * between calls.
     */
    public final boolean isOnAir() {
        long now = System.currentTimeMillis();
        return (now <= this.endsAtMillis) && (this.startsAtMillis <= now);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // Compares only the eight constructor fields; durationMillis and isProgramEmpty are
        // computed from them, so they are left out.
        if (this == other) {
            return true;
        } else if (!(other instanceof ProgramGuideSchedule)) {
            return false;
        } else {
            ProgramGuideSchedule otherSchedule = (ProgramGuideSchedule) other;
            if (this.id != otherSchedule.id) {
                return false;
            } else if (this.startsAtMillis != otherSchedule.startsAtMillis) {
                return false;
            } else if (this.endsAtMillis != otherSchedule.endsAtMillis) {
                return false;
            } else if (!Intrinsics.areEqual(this.originalTimes, otherSchedule.originalTimes)) {
                return false;
            } else if (this.isClickable != otherSchedule.isClickable) {
                return false;
            } else if (!Intrinsics.areEqual(this.displayTitle, otherSchedule.displayTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.streamId, otherSchedule.streamId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.program, otherSchedule.program);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the same eight fields that equals compares with multiplier 31, counting a null
        // string or program as 0, so equal schedules hash alike.
        int result = Long.hashCode(this.id);
        result = result * 31 + Long.hashCode(this.startsAtMillis);
        result = result * 31 + Long.hashCode(this.endsAtMillis);
        result = result * 31 + this.originalTimes.hashCode();
        result = result * 31 + (this.isClickable ? 1 : 0);
        int fieldHash;
        if (this.displayTitle == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.displayTitle.hashCode();
        }

        // The extra * 31 here prepares for the next field, so the following step only adds
        // streamId's hash. The result is still result * 31 + hash at every field.
        result = (result * 31 + fieldHash) * 31;
        if (this.streamId == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.streamId.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.program == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.program.hashCode();
        }

        return result + fieldHash;
    }

    @Override
    @NonNull
    public final String toString() {
        return "ProgramGuideSchedule(id=" + this.id + ", startsAtMillis=" + this.startsAtMillis + ", endsAtMillis=" + this.endsAtMillis + ", originalTimes=" + this.originalTimes + ", isClickable=" + this.isClickable + ", displayTitle=" + this.displayTitle + ", streamId=" + this.streamId + ", program=" + this.program + ")";
    }

    /**
     * Mask bits 1, 2, 4, 8, 16, 32, 64 and 128 each take the matching field, from id through
     * program in constructor order, from schedule instead of the argument. For example, mask 254
     * keeps every field except id, so the copy differs only in the passed id.
     */
    public static ProgramGuideSchedule copyDefault(
            ProgramGuideSchedule schedule,
            long id,
            long startsAtMillis,
            long endsAtMillis,
            OriginalTimes originalTimes,
            boolean isClickable,
            String displayTitle,
            String streamId,
            Object program,
            int mask,
            Object marker) {
        if ((mask & 1) != 0) {
            id = schedule.id;
        }

        if ((mask & 2) != 0) {
            startsAtMillis = schedule.startsAtMillis;
        }

        if ((mask & 4) != 0) {
            endsAtMillis = schedule.endsAtMillis;
        }

        if ((mask & 8) != 0) {
            originalTimes = schedule.originalTimes;
        }

        if ((mask & 16) != 0) {
            isClickable = schedule.isClickable;
        }

        if ((mask & 32) != 0) {
            displayTitle = schedule.displayTitle;
        }

        if ((mask & 64) != 0) {
            streamId = schedule.streamId;
        }

        if ((mask & 128) != 0) {
            program = schedule.program;
        }

        // copy checks originalTimes again, so passing null with bit 8 clear throws.
        return schedule.copy(id, startsAtMillis, endsAtMillis, originalTimes, isClickable, displayTitle, streamId, program);
    }

    /** The Companion's factories, as Kotlin callers name them on this class. */
    @NonNull
    public static <T> ProgramGuideSchedule<T> create(long id, @NonNull java.time.Instant startsAt, @NonNull java.time.Instant endsAt,
            boolean clickable, @Nullable String title, @Nullable String streamId, @Nullable T program) {
        return Companion.create(id, startsAt, endsAt, clickable, title, streamId, program);
    }

    @NonNull
    public static <T> ProgramGuideSchedule<T> createUnscheduled(long startMillis, long endMillis, @Nullable String streamId) {
        return Companion.createUnscheduled(startMillis, endMillis, streamId);
    }

    /**
     * Holds the factory methods; the single shared instance is created by the static Companion
     * field.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        @NonNull
        public final <T> ProgramGuideSchedule<T> createUnscheduled(
                long startMillis,
                long endMillis,
                @Nullable String streamId) {
            // Placeholder entry: id NO_ID, not clickable, no title or program, and originalTimes
            // equal to the given start and end. As a result, isProgramNull returns true for it.
            return new ProgramGuideSchedule<T>(NO_ID, startMillis, endMillis,
                    new OriginalTimes(startMillis, endMillis),
                    false,
                    null,
                    streamId,
                    null);
        }

        @NonNull
        public final <T> ProgramGuideSchedule<T> create(
                long id,
                @NonNull java.time.Instant startsAt,
                @NonNull java.time.Instant endsAt,
                boolean clickable,
                @Nullable String title,
                @Nullable String streamId,
                @Nullable T program) {
            // Both Instants must be non-null. toEpochMilli throws ArithmeticException for an
            // Instant outside the long millisecond range.
            Intrinsics.checkNotNullParameter(startsAt, "startsAt");
            Intrinsics.checkNotNullParameter(endsAt, "endsAt");
            // startsAt and endsAt fill both the schedule times and originalTimes, so the
            // two start out equal.
            return new ProgramGuideSchedule<T>(
                    id,
                    startsAt.toEpochMilli(),
                    endsAt.toEpochMilli(),
                    new OriginalTimes(
                            startsAt.toEpochMilli(),
                            endsAt.toEpochMilli()
                    ),
                    clickable,
                    title,
                    streamId,
                    program
            );
        }

    }

}
