package io.device.neun;

/** Stand-in: the device-discovery SDK's helper that appends several strings to a builder in one call. */
public final class StringAppender {
    private StringAppender() {}

    public static StringBuilder append(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
