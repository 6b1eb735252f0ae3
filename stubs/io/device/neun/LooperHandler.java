package io.device.neun;

import android.os.Looper;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import kotlinx.coroutines.Deferred;

/** Stand-in: ExoPlayer's SimpleBasePlayer under another build's names, which PlaybackHandler extends: its state comes from buildPlaybackState and play/pause goes to setPlaying, each handed on. */
public abstract class LooperHandler extends SimpleBasePlayer {
    public LooperHandler(Looper looper) { super(looper); }

    public abstract PlaybackState buildPlaybackState();

    public abstract Deferred<?> setPlaying(boolean playing);

    @Override
    protected final State getState() { return buildPlaybackState().state; }

    @Override
    protected final ListenableFuture<?> handleSetPlayWhenReady(boolean playWhenReady) {
        SettableFuture<Object> done = SettableFuture.create();
        setPlaying(playWhenReady).invokeOnCompletion(cause -> {
            done.set(null);
            return kotlin.Unit.INSTANCE;
        });
        return done;
    }

    public static final class PlaybackState {
        public final State state;

        public PlaybackState(PlaybackStateBuilder builder) {
            state = new State.Builder()
                    .setAvailableCommands(builder.params.commands)
                    .setPlayWhenReady(builder.playing, builder.playingChangeReason)
                    .build();
        }

        public static final class PlaybackStateBuilder {
            public TrackSelectionParams.ParamsHolder params;
            public boolean playing;
            public int playingChangeReason;
        }
    }
}
