package io.device.neun;

/** Stand-in: kotlin's Reflection.getOrCreateKotlinClass under a renamed name, as the owner of a function reference: the class. */
public final class ClassReflection {
    private ClassReflection() {}

    public static DeclarationOwner classOf(Class<?> jClass) {
        return () -> jClass;
    }
}
