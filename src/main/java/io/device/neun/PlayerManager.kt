package io.device.neun

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/**
 * The app's ExoPlayer wrapper: one player per screen, made by createPlayer for its view. Streams
 * are asked for with the device code as User-Agent, subtitles follow the subtitle setting (off
 * unless set, as its page shows) and the buffer the stream format page's (10 s unless set).
 */
class PlayerManager {
    var listener: Listener? = null
    private var player: ExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null
    var loadControl: DefaultLoadControl? = null
        private set
    private var url: String? = null

    /**
     * Every callback does nothing unless the screen overrides it; screens name the events
     * differently, so each event is reported under each of its names.
     */
    interface Listener {
        fun onBuffering() {}
        fun onBufferingStart() {}
        fun onBufferingEnd() {}
        fun onPlaying() {}
        fun onPlaybackStarted() {}
        fun onPaused() {}
        fun onReady() {}
        fun onPlayerReady() {}
        fun onEnded() {}
        fun onPlaybackEnded() {}
        fun onLoadingChanged() {}
        fun onIsPlayingChanged() {}
        fun onPositionDiscontinuity() {}
        fun onRepeatModeChanged() {}
        fun onShuffleModeChanged() {}
        fun onError(exception: PlaybackException) {}
        fun onPlayerError(exception: PlaybackException) {}
        fun onIdle() {}
        fun onFirstFrameDisplayed() {}
    }

    interface PlayerListener : Listener

    fun createPlayer(context: Context, view: StyledPlayerView): ExoPlayer {
        release()
        val selector = DefaultTrackSelector(context)
        selector.parameters = selector.buildUponParameters()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !PrefsStore.getBoolean(PrefKeys.KEY_IS_SUBTITLE, false))
            .build()
        val http = DefaultHttpDataSource.Factory()
            .setUserAgent(PrefsStore.getString(PrefKeys.KEY_ACTIVATE_DEVICE_CODE))
            .setAllowCrossProtocolRedirects(true)
        val buffer = PrefsStore.getInt(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 10000)
        val load = DefaultLoadControl.Builder().setBufferDurationsMs(
            buffer, buffer, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
            DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
        ).build()
        val exo = ExoPlayer.Builder(context)
            .setTrackSelector(selector)
            .setLoadControl(load)
            .setMediaSourceFactory(DefaultMediaSourceFactory(DefaultDataSource.Factory(context, http)))
            .build()
        exo.addListener(events)
        trackSelector = selector
        loadControl = load
        player = exo
        view.player = exo
        return exo
    }

    private val events = object : Player.Listener {
        private var buffering = false

        override fun onPlaybackStateChanged(state: Int) {
            val l = listener ?: return
            if (buffering && state != Player.STATE_BUFFERING) {
                buffering = false
                l.onBufferingEnd()
            }
            when (state) {
                Player.STATE_BUFFERING -> {
                    buffering = true
                    l.onBuffering()
                    l.onBufferingStart()
                }
                Player.STATE_READY -> {
                    l.onReady()
                    l.onPlayerReady()
                }
                Player.STATE_ENDED -> {
                    l.onEnded()
                    l.onPlaybackEnded()
                }
                Player.STATE_IDLE -> l.onIdle()
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            listener?.onIsPlayingChanged()
            if (isPlaying) {
                listener?.onPlaying()
                listener?.onPlaybackStarted()
            } else {
                listener?.onPaused()
            }
        }

        override fun onRenderedFirstFrame() {
            listener?.onFirstFrameDisplayed()
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
            listener?.onLoadingChanged()
        }

        override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
            listener?.onPositionDiscontinuity()
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
            listener?.onRepeatModeChanged()
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            listener?.onShuffleModeChanged()
        }

        override fun onPlayerError(error: PlaybackException) {
            listener?.onError(error)
            listener?.onPlayerError(error)
        }
    }

    /**
     * Plays the url from its start; a path without a scheme is a local file.
     */
    fun play(url: String) {
        val exo = player ?: return
        this.url = url
        val uri = if (Uri.parse(url).scheme == null) Uri.fromFile(java.io.File(url)) else Uri.parse(url)
        exo.setMediaItem(MediaItem.fromUri(uri))
        exo.prepare()
        exo.playWhenReady = true
    }

    fun playUrl(url: String) = play(url)

    /**
     * Loads the last url again after an error, from where it stopped.
     */
    fun retry() {
        val exo = player ?: return
        if (exo.currentMediaItem == null) url?.let { play(it) } else exo.prepare()
        exo.playWhenReady = true
    }

    fun prepare() {
        player?.prepare()
    }

    fun start() = resume()

    fun resume() {
        player?.playWhenReady = true
    }

    fun pause() {
        player?.playWhenReady = false
    }

    fun stop() {
        player?.stop()
    }

    /**
     * Stops and forgets the loaded stream, keeping the player.
     */
    fun reset() {
        player?.stop()
        player?.clearMediaItems()
    }

    fun release() {
        player?.removeListener(events)
        player?.release()
        player = null
        trackSelector = null
        loadControl = null
    }

    fun isPlaying(): Boolean = player?.isPlaying == true

    fun currentPosition(): Long = player?.currentPosition ?: 0L

    fun duration(): Long = player?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L

    fun remainingTime(): Long = duration() - currentPosition()

    fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    fun rewind() {
        player?.seekBack()
    }

    fun fastForward() {
        player?.seekForward()
    }

    fun mute() {
        player?.volume = 0f
    }

    fun unmute() {
        player?.volume = 1f
    }

    fun trackSelector(): DefaultTrackSelector? = trackSelector

    fun setVideoScalingMode(mode: Int) {
        player?.videoScalingMode = mode
    }

    fun setScalingMode(mode: Int) = setVideoScalingMode(mode)

    fun setRepeatMode(mode: Int) {
        player?.repeatMode = mode
    }

    /**
     * 0 when nothing is playing, so callers can tell a stopped cell from a playing one.
     */
    val playbackSpeed: Float
        get() = if (isPlaying()) player?.playbackParameters?.speed ?: 0f else 0f
}
