package io.device.neun;

import com.google.android.exoplayer2.util.Util;

/** Stand-in: the shrunk name under which the code calls ExoPlayer's Util; each member hands on. */
public final class f8c {
    private f8c() {}

    public static int i(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        return Util.binarySearchCeil(array, value, inclusive, stayInBounds);
    }
}
