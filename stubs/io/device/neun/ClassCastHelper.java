package io.device.neun;

/** Stand-in: the device-discovery SDK's shared step of its structs' compareTo for an object of another class: orders by class name. */
public final class ClassCastHelper {
    private ClassCastHelper() {}

    public static int compareClassNames(Object other, String className) { return className.compareTo(other.getClass().getName()); }

    public static int compareClassName(Object other, String className) { return compareClassNames(other, className); }

    public static int compareClasses(Object other, String className) { return compareClassNames(other, className); }

    public static int throwClassCast(Object other, String className) { return compareClassNames(other, className); }

    public static int a(Object other, String className) { return compareClassNames(other, className); }
}
