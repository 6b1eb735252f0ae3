/*
 * Appends values to a caller-supplied StringBuilder and returns its entire contents, so earlier
 * builder contents are included and the builder stays changed.
 */
package io.device.neun;

public final class StringBuilderUtil {

    public static String appendIntAndString(StringBuilder builder, int number, String suffix) {
        return builder.append(number).append(suffix).toString();
    }

    public static String concat(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
