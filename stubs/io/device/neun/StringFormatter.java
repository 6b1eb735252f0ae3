package io.device.neun;

/** Stand-in: the name under which the code joins a message and a number into a string of a given first capacity. */
public final class StringFormatter {
    private StringFormatter() {}

    public static String format(int capacity, String message, int value) {
        return new StringBuilder(capacity).append(message).append(value).toString();
    }
}
