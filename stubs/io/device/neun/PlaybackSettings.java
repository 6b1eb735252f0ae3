package io.device.neun;

/** Stand-in: android-youtube-player's PlayerConstants (not in the build) under a renamed name: the player's playback rates. */
public final class PlaybackSettings {
    private PlaybackSettings() {}

    public enum PlaybackRate { UNKNOWN, RATE_0_25, RATE_0_5, RATE_1, RATE_1_5, RATE_2 }
}
