/*
 * Decides whether two type markers describe the same type, asking a TypeSystemContext for every
 * property. isEqualTypes checks its arguments for null and calls areSameTypes. areSameTypes
 * compares two simple types, or the lower and upper bounds of two flexible types. areTypesEqual
 * compares a pair of simple types step by step and calls back into areSameTypes for their type
 * arguments. The shared INSTANCE holds no state.
 */
package io.device.neun;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

public final class TypeChecker {
  @NonNull
  public static final TypeChecker INSTANCE = new TypeChecker();

  public final boolean areTypesEqual(TypeSystemContext context, SimpleTypeMarker a, SimpleTypeMarker b) {
    // The cheap properties are compared first, and any mismatch returns false. For abbreviations
    // only their presence is compared, not which abbreviation it is.
    if (context.getArgumentCount(a) == context.getArgumentCount(b)
        && context.isMarkedNullable(a) == context.isMarkedNullable(b)
        && (context.getAbbreviatedType(a) == null) == (context.getAbbreviatedType(b) == null)
        && context.equalTypeConstructors(context.typeConstructor(a), context.typeConstructor(b))) {
      // Checked only after the guard passes, and skips the argument loop for identical markers.
      if (context.identical(a, b)) {
        return true;
      }

      int count = context.getArgumentCount(a);
      for (int i = 0; i < count; i++) {
        TypeArgumentMarker argA = context.getArgument(a, i);
        TypeArgumentMarker argB = context.getArgument(b, i);
        // A star on only one side makes the types unequal. A star on both sides skips the variance
        // and type checks for that argument.
        if (context.isStarProjection(argA) != context.isStarProjection(argB)) {
          return false;
        }

        if (!context.isStarProjection(argA)) {
          if (context.getVariance(argA) != context.getVariance(argB)) {
            return false;
          }

          // Nested arguments such as the inner type in List<Map<K, V>> are compared by recursing
          // through areSameTypes.
          if (!areSameTypes(context, context.getType(argA), context.getType(argB))) {
            return false;
          }
        }
      }

      return true;
    }

    return false;
  }

  public final boolean isEqualTypes(@NonNull TypeSystemContext context, @NonNull KotlinTypeMarker a, @NonNull KotlinTypeMarker b) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(a, "a");
    Intrinsics.checkNotNullParameter(b, "b");
    return areSameTypes(context, a, b);
  }

  public final boolean areSameTypes(TypeSystemContext context, KotlinTypeMarker a, KotlinTypeMarker b) {
    // Reference equality means the types are the same without asking the context.
    if (a == b) {
      return true;
    }
    SimpleTypeMarker simpleA = context.asSimpleType(a);
    SimpleTypeMarker simpleB = context.asSimpleType(b);
    if (simpleA != null && simpleB != null) {
      return areTypesEqual(context, simpleA, simpleB);
    }
    FlexibleTypeMarker flexibleA = context.asFlexibleType(a);
    FlexibleTypeMarker flexibleB = context.asFlexibleType(b);
    if (flexibleA != null && flexibleB != null) {
      // Flexible types are equal only when both bounds match as simple types.
      return areTypesEqual(context, context.lowerBound(flexibleA), context.lowerBound(flexibleB))
          && areTypesEqual(context, context.upperBound(flexibleA), context.upperBound(flexibleB));
    }
    // Reached when one marker is simple and the other flexible, or when neither kind applies to
    // both.
    return false;
  }
}
