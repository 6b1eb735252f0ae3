/*
 * Does saturating arithmetic between long values in a DurationUnit and Duration values encoded as
 * longs. Long.MAX_VALUE and Long.MIN_VALUE stand for positive and negative infinity, which
 * isInfiniteLong detects. addSaturated adds a duration to a value and clamps overflow to those
 * extremes, falling back to adding in two halves when the duration does not fit the unit.
 * subtractSaturated, saturatedMinus and saturatedDifference turn the difference of two values into
 * a Duration, with infinite values and overflow handled first.
 */
package io.device.neun;

import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.time.DurationUnit;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

@SourceDebugExtension({"SMAP\nlongSaturatedMath.kt\nKotlin\n*S Kotlin\n*F\n+ 1 longSaturatedMath.kt\nkotlin/time/LongSaturatedMathKt\n*L\n1#1,81:1\n80#1:82\n80#1:83\n80#1:84\n80#1:85\n80#1:86\n80#1:87\n*S KotlinDebug\n*F\n+ 1 longSaturatedMath.kt\nkotlin/time/LongSaturatedMathKt\n*L\n14#1:82\n17#1:83\n36#1:84\n46#1:85\n53#1:86\n57#1:87\n*E\n"})
public final class LongSaturatedMathKt {
   // The XOR of two longs is negative only when exactly one of them is negative. For example,
   // value = Long.MAX_VALUE with a negative infinite durationInUnits throws, while matching signs
   // return value unchanged.
   public static final long addInfinite(long value, long duration, long durationInUnits) {
      // an infinite duration may only be added to a value of the same sign
      if (Duration.isInfinite(duration) && (value ^ durationInUnits) < 0L) {
         throw new IllegalArgumentException("Summing infinities of different signs");
      }
      return value;
   }

   public static final long infinityOf(long value) {
      // Zero counts as positive here.
      return value < 0L ? Duration.getNegativeInfinite() : Duration.getInfinite();
   }

   public static final boolean isInfiniteLong(long value) {
      // True for exactly two inputs. MAX - 1 = ...FE, and OR 1 gives MAX. MIN - 1 wraps to MAX,
      // and OR 1 is still MAX. MAX - 1 as input gives ...FD, which stays ...FD after OR 1, so it
      // is false.
      return (value - 1L | 1L) == Long.MAX_VALUE;
   }

   public static final long addSaturated(long value, @NonNull DurationUnit unit, long duration) {
      Intrinsics.checkNotNullParameter(unit, "unit");
      long durationInUnits = Duration.toLong(duration, unit);
      if (isInfiniteLong(value)) {
         return addInfinite(value, duration, durationInUnits);
      } else if (!isInfiniteLong(durationInUnits)) {
         // Example: value = MAX - 5 and durationInUnits = 10 wrap to a negative sum. Both XORs
         // with the sum are then negative, so the result clamps to MAX because value is not
         // negative. The clamped results are the infinity markers themselves.
         long sum = value + durationInUnits;
         // overflow: the sum's sign differs from both operands
         return ((value ^ sum) & (durationInUnits ^ sum)) < 0L ? (value < 0L ? Long.MIN_VALUE : Long.MAX_VALUE) : sum;
      } else {
         // Here value is finite but durationInUnits came out as an extreme, so the duration is
         // added one half at a time.
         return addSaturatedByHalves(value, unit, duration);
      }
   }

   public static final long addSaturatedByHalves(long value, DurationUnit unit, long duration) {
      long durationHalf = Duration.div(duration, 2);
      long durationHalfInUnits = Duration.toLong(durationHalf, unit);
      // If even half the duration converts to an extreme, that extreme is returned directly and
      // value plays no part.
      if (isInfiniteLong(durationHalfInUnits)) {
         return durationHalfInUnits;
      } else {
         long halfAdded = addSaturated(value, unit, durationHalf);
         // Adds duration minus the first half instead of the half again, so an odd duration loses
         // nothing to the division.
         return addSaturated(halfAdded, unit, Duration.minus(duration, durationHalf));
      }
   }

   public static final long subtractSaturated(long value, long duration, @NonNull DurationUnit unit) {
      Intrinsics.checkNotNullParameter(unit, "unit");
      if (isInfiniteLong(duration)) {
         // An extreme duration gives the opposite infinity. For example, MAX gives the negative
         // infinite Duration.
         return Duration.unaryMinus(infinityOf(duration));
      } else {
         return saturatedDifference(value, duration, unit);
      }
   }

   public static final long saturatedDifference(long value, long other, DurationUnit unit) {
      long diff = value - other;
      // Subtraction overflows only when the operands differ in sign and the result's sign differs
      // from value. Example: value = MIN + 1 and other = 10 wrap diff to a positive number, so the
      // test is negative.
      if (((diff ^ value) & ~(diff ^ other)) < 0L) {
         // the difference overflowed; for units finer than milliseconds, split it into whole milliseconds and a remainder
         DurationUnit milliseconds = DurationUnit.MILLISECONDS;
         // Only units finer than milliseconds come earlier in DurationUnit's order. Their large
         // values can still be expressed as a Duration by splitting them.
         if (unit.compareTo(milliseconds) < 0) {
            long millisInUnit = TimeUnitConversionsKt.convertLong(1L, milliseconds, unit);
            // Subtracting whole milliseconds and remainders separately keeps each part in range.
            // With NANOSECONDS, millisInUnit is 1_000_000.
            long msInValue = value / millisInUnit - other / millisInUnit;
            long remMsInUnitsBetweenValues = value % millisInUnit - other % millisInUnit;
            return Duration.plus(DurationKt.toDuration(msInValue, milliseconds), DurationKt.toDuration(remMsInUnitsBetweenValues, unit));
         } else {
            // A wrapped diff has the opposite sign of the true difference, so negating its
            // infinity gives the right sign. In the MIN + 1 minus 10 example, diff is positive and
            // the result is negative infinity.
            return Duration.unaryMinus(infinityOf(diff));
         }
      } else {
         // no overflow happened
         return DurationKt.toDuration(diff, unit);
      }
   }

   public static final long saturatedMinus(long value, long other, @NonNull DurationUnit unit) {
      Intrinsics.checkNotNullParameter(unit, "unit");
      // other is checked before value. So MAX minus MAX gives zero, and MAX minus MIN gives
      // positive infinity.
      if (isInfiniteLong(other)) {
         if (value == other) {
            return Duration.getZero();
         }
         return Duration.unaryMinus(infinityOf(other));
      }
      if (isInfiniteLong(value)) {
         // Only a finite other reaches here, so an infinite value wins and keeps its own sign.
         return infinityOf(value);
      }
      return saturatedDifference(value, other, unit);
   }
}
