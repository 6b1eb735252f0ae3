package io.device.neun;

/** Stand-in: the device-discovery SDK's public status of a media player: its state (b), its condition (a), and the mute (g) and volume (h) where the player reports them. */
public class PlayerStatus {
    public enum b { NoSource, PreparingMedia, ReadyToPlay, Playing, Paused, Seeking, Finished, Error }

    public enum a { Good, WarningBandwidth, WarningContent, ErrorContent, ErrorChannel, ErrorUnknown }

    public final b state;
    public final a condition;
    public Boolean mute;
    public Double volume;

    public PlayerStatus(b state, a condition) {
        this.state = state;
        this.condition = condition;
    }

    public void g(boolean mute) {
        this.mute = mute;
    }

    public void h(double volume) {
        this.volume = volume;
    }
}
