package io.device.neun;

/**
 * Stand-in: kotlin-reflect's StrictEqualityTypeChecker under a renamed name: two unwrapped types
 * are equal when their nullability, constructor and arguments are.
 */
public final class TypeEqualityChecker {
    public static final TypeEqualityChecker INSTANCE = new TypeEqualityChecker();

    private TypeEqualityChecker() {}

    public boolean areEqual(UnwrappedType first, UnwrappedType second) {
        if (first == second) {
            return true;
        }
        return first.isMarkedNullable() == second.isMarkedNullable()
                && first.getConstructor().equals(second.getConstructor())
                && first.getArguments().equals(second.getArguments());
    }
}
