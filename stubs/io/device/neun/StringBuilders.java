package io.device.neun;

/** Stand-in: the name under which the code appends strings to a builder of a given capacity and takes the result. */
public final class StringBuilders {
    private StringBuilders() {}

    public static String append(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
