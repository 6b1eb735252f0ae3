package io.device.neun;

import com.google.android.exoplayer2.Player;

/** Stand-in: ExoPlayer's Player.Commands under another build's names (PlaybackHandler): a ParamsHolder holds the commands that its builder's flags add. */
public final class TrackSelectionParams {
    private TrackSelectionParams() {}

    public static final class ParamsHolder {
        public final Player.Commands commands;

        public ParamsHolder(Player.Commands commands) { this.commands = commands; }

        public static final class ParamsBuilder {
            public final Player.Commands.Builder flags = new Player.Commands.Builder();

            public ParamsHolder build() { return new ParamsHolder(flags.build()); }
        }
    }
}
