package io.device.neun;

import java.time.ZoneOffset;

/** Stand-in: the shrunk names of a time library's ZoneOffset (G = total seconds, O = of total seconds); it hands on to java.time. */
public final class ZoneOffsetValue {
    public final ZoneOffset offset;

    public ZoneOffsetValue(ZoneOffset offset) {
        this.offset = offset;
    }

    public int G() {
        return offset.getTotalSeconds();
    }

    public static ZoneOffsetValue O(int totalSeconds) {
        return new ZoneOffsetValue(ZoneOffset.ofTotalSeconds(totalSeconds));
    }
}
