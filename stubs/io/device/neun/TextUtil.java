package io.device.neun;

/** Stand-in: the device-discovery SDK's text helper: replaces what follows the first separator (the separator stays; without one, it is added). */
public final class TextUtil {
    private TextUtil() {}

    public static String replaceAfter(String text, String separator, String replacement) {
        int index = text.indexOf(separator);
        return (index < 0 ? text : text.substring(0, index)) + separator + replacement;
    }
}
