package io.device.neun;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

/**
 * Turns the text Room stores for a PSStreamType back into the constant: Room 2.6 keeps an enum by
 * its name, and a NULL column gives null.
 */
public final class StreamTypeConverter {
    private StreamTypeConverter() {
    }

    public static PSStreamType toStreamType(final String name) {
        return name == null ? null : PSStreamType.valueOf(name);
    }
}
