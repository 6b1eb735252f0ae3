package io.device.neun;

/** Stand-in: kotlin-reflect's check of error types (a type that could not be resolved); error types implement ErrorType. */
public final class TypeErrors {
    private TypeErrors() {}

    /** Marks an error type. */
    public interface ErrorType {}

    public static boolean isErrorType(AbstractType type) {
        return type instanceof ErrorType || type.getUnderlyingType() instanceof ErrorType;
    }
}
