package io.device.neun;

/** Stand-in: the name under which the code joins two strings (Kotlin's String.plus); it hands on to String.concat. */
public final class StringConcat {
    private StringConcat() {}

    public static String concat(String first, String second) {
        return String.valueOf(first).concat(String.valueOf(second));
    }
}
