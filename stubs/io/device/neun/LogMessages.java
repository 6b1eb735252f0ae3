package io.device.neun;

/** Stand-in: the device-discovery SDK's builder of a log line from a text, a value and another text, to which the caller appends more. */
public final class LogMessages {
    private LogMessages() {}

    public static StringBuilder build(String text, Object value, String more) {
        return new StringBuilder(text).append(value).append(more);
    }
}
