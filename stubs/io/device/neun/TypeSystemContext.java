package io.device.neun;

/**
 * Stand-in: kotlin-reflect's TypeSystemContext (internal to the served kotlin-reflect), with the
 * members that TypeChecker asks about types: their arguments, nullability and bounds.
 */
public interface TypeSystemContext {
    int getArgumentCount(SimpleTypeMarker type);

    boolean isMarkedNullable(SimpleTypeMarker type);

    SimpleTypeMarker getAbbreviatedType(SimpleTypeMarker type);

    Object typeConstructor(SimpleTypeMarker type);

    boolean equalTypeConstructors(Object first, Object second);

    boolean identical(SimpleTypeMarker first, SimpleTypeMarker second);

    TypeArgumentMarker getArgument(SimpleTypeMarker type, int index);

    boolean isStarProjection(TypeArgumentMarker argument);

    Object getVariance(TypeArgumentMarker argument);

    KotlinTypeMarker getType(TypeArgumentMarker argument);

    SimpleTypeMarker asSimpleType(KotlinTypeMarker type);

    FlexibleTypeMarker asFlexibleType(KotlinTypeMarker type);

    SimpleTypeMarker lowerBound(FlexibleTypeMarker type);

    SimpleTypeMarker upperBound(FlexibleTypeMarker type);
}
