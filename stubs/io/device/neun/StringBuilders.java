package io.device.neun;

/** Stand-in: the name under which the code appends three strings to a builder and takes the result; it hands on to StringBuilderUtil.concat. */
public final class StringBuilders {
    private StringBuilders() {}

    public static String append(StringBuilder builder, String first, String second, String third) {
        return StringBuilderUtil.concat(builder, first, second, third);
    }
}
