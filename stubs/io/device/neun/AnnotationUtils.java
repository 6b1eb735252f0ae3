package io.device.neun;

/** Stand-in: kotlin-reflect's reading of a declaration's annotations, as a type takes them from its declaration. */
public final class AnnotationUtils {
    private AnnotationUtils() {}

    public static Annotations fromDescriptor(TypeDeclaration declaration) {
        return declaration.getAnnotations();
    }
}
