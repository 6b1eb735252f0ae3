package io.device.neun;

/** Stand-in: kotlin-reflect's check of Java static fields seen as properties. */
public final class JavaPropertyChecks {
    private JavaPropertyChecks() {}

    public static boolean isJavaStatic(PropertyDescriptor property) {
        return property.isFromJava() && property.isStatic();
    }
}
