package io.device.neun;

/** Stand-in: kotlin-reflect's internal class-descriptor helper (ReflectClassUtil's desc) that TypeDescriptorMapper and MethodSignatures call: the JVM descriptor of a class (I, [J, Ljava/lang/String;). */
public final class TypeNames {
    private TypeNames() {}

    public static String descriptorOf(Class<?> type) {
        if (type.isArray()) return type.getName().replace('.', '/');
        if (!type.isPrimitive()) return "L" + type.getName().replace('.', '/') + ";";
        if (type == void.class) return "V";
        if (type == boolean.class) return "Z";
        if (type == long.class) return "J";
        return String.valueOf(Character.toUpperCase(type.getName().charAt(0)));
    }
}
