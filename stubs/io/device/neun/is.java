package io.device.neun;

import com.google.android.exoplayer2.util.Assertions;

/** Stand-in: the shrunk name under which the code calls ExoPlayer's Assertions; each member hands on. */
public final class is {
    private is() {}

    public static void a(boolean expression) { Assertions.checkArgument(expression); }
}
