/*
 * Drives an Android MediaPlayer through the LooperHandler interface: setPlaying records the
 * requested state and then starts or pauses the player, and buildPlaybackState reports that
 * recorded flag without querying the player.
 */
package io.device.neun;

import android.media.MediaPlayer;
import android.os.Looper;
import kotlinx.coroutines.Deferred;

public final class PlaybackHandler extends LooperHandler {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public boolean playing;

    public PlaybackHandler(Looper looper) {
        super(looper);
    }

    @Override 
    public LooperHandler.PlaybackState buildPlaybackState() {
        LooperHandler.PlaybackState.PlaybackStateBuilder builder = new LooperHandler.PlaybackState.PlaybackStateBuilder();
        TrackSelectionParams.ParamsHolder.ParamsBuilder paramsBuilder = new TrackSelectionParams.ParamsHolder.ParamsBuilder();
        // The track selection params carry exactly one flag value, 1.
        int[] iArr = new int[1];
        iArr[0] = 1;
        paramsBuilder.flags.addAll(iArr);
        builder.params = paramsBuilder.build();
        builder.playing = this.playing;
        builder.playingChangeReason = 1;
        return new LooperHandler.PlaybackState(builder);
    }

    @Override 
    public Deferred<?> setPlaying(boolean playing) {
        // Stored before the player call, so if start or pause throws, the built state still shows
        // the requested value.
        this.playing = playing;
        if (playing) {
            this.mediaPlayer.start();
        } else {
            this.mediaPlayer.pause();
        }
        // The player call has already returned by now, so an already-completed Deferred is handed
        // back.
        return CompletedResults.COMPLETED;
    }
}
