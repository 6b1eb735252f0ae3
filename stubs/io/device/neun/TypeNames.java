package io.device.neun;

/** Stand-in: kotlin-reflect's class descriptor helper (ReflectClassUtil's desc): the JVM descriptor of a class. */
public final class TypeNames {
    private TypeNames() {}

    public static String descriptorOf(Class<?> type) {
        if (type.isPrimitive()) {
            if (type == void.class) return "V";
            if (type == boolean.class) return "Z";
            if (type == byte.class) return "B";
            if (type == char.class) return "C";
            if (type == short.class) return "S";
            if (type == int.class) return "I";
            if (type == long.class) return "J";
            if (type == float.class) return "F";
            return "D";
        }
        String name = type.getName().replace('.', '/');
        return type.isArray() ? name : "L" + name + ";";
    }
}
