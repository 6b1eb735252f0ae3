package io.device.neun;

/**
 * Utility class for String manipulation.
 */
public final class StringUtils3 {

    /**
     * Utility method that concatenates the specified prefix and index.
     */
    public static String concatWithIndex(String prefix, int index) {
        // For example, prefix "item" and index 3 give "item3". A null prefix throws
        // NullPointerException.
        return new StringBuilder(prefix).append(index).toString();
    }
}
