package io.device.neun;

/** Stand-in: the device-discovery SDK's string helper, with the members that its files call (also under the obfuscated names a = isEmpty, c = equals): empty means null or "". */
public final class StringUtils4 {
    private StringUtils4() {}

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }

    public static boolean a(String text) {
        return isEmpty(text);
    }

    /** Equal strings, two nulls included. */
    public static boolean c(String one, String two) {
        return java.util.Objects.equals(one, two);
    }

    /** The text followed by the object's string. */
    public static String a(String text, Object value) {
        return text + value;
    }
}
