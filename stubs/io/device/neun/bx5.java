package io.device.neun;

import com.google.android.exoplayer2.util.ListenerSet;

/** Stand-in: ExoPlayer's ListenerSet under another build's obfuscated name; a is its Event, which CallbackInvoker implements. */
public final class bx5 {
    private bx5() {}

    public interface a extends ListenerSet.Event<Object> {}
}
