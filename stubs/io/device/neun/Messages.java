package io.device.neun;

/** Stand-in: the device-discovery SDK's builder of a log or error message: the text followed by the value (and more text). */
public final class Messages {
    private Messages() {}

    public static String format(String text, Object value) {
        return text + value;
    }

    public static String format(String text, Object value, String more) {
        return text + value + more;
    }
}
