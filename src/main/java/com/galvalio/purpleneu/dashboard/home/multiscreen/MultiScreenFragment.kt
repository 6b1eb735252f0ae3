/*
 * Plays one live TV stream in a multi-screen slot, or shows an add button when it was created
 * without a stream id. The stream and player ids come from the arguments set by newInstance.
 * onCreateView reads them and starts loading, and changeStream switches to another stream later. A
 * single PlayerManager is created on the first load and bound to the layout's StyledPlayerView. It
 * retries on playback errors, stops on pause and is reloaded through loadStream on resume. A
 * main-thread handler hides the resize-mode label three seconds after each change.
 */
package com.galvalio.purpleneu.dashboard.home.multiscreen

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.galvalio.purpleneu.base.BaseFragment
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import io.device.neun.FragmentMultiScreenBinding
import io.device.neun.ListSelector
import io.device.neun.PlayerManager
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.showToastText
import java.util.HashMap

class MultiScreenFragment : BaseFragment() {

    private lateinit var binding: FragmentMultiScreenBinding

    private var player: PlayerManager? = null
    private var playerView: StyledPlayerView? = null

    private var currentUrl: String? = null
    /**
     * Every onPause sets this to true, so onResume reloads after any pause, whether or not
     * playback was running at the time.
     */
    private var wasPlaying = false

    var streamId: String = ""
        private set
    /**
     * Read lazily from the arguments, defaulting to an empty string when the key is absent;
     * requireArguments throws if the fragment has no arguments.
     */
    val playerId: String by lazy {
        requireArguments().getString("PLAYER_ID", "")
    }

    /**
     * Counts retries across all errors for this fragment's lifetime; it starts at 1 so the first
     * toast shows "(1)", and no shown code resets it.
     */
    private var retryCount = 1
    /**
     * Holds the next mode cycleResizeMode applies (1 Fill, 2 Fit, 3 Zoom); loadStream sets Fit
     * without touching it, so the first press after loading shows Fill.
     */
    private var resizeModeIndex = 1

    private val handler = Handler(Looper.getMainLooper())
    private val hideRatioRunnable = Runnable {
        binding.txtRatioPlayer.text = ""
        binding.txtRatioPlayer.visibility = View.INVISIBLE
    }

    private val playerListener = object : PlayerManager.Listener {

        override fun onLoadingChanged() {}

        override fun onPositionDiscontinuity() {}

        override fun onRepeatModeChanged() {}

        override fun onShuffleModeChanged() {}

        override fun onIsPlayingChanged() {}

        // Trace: the first error shows "(1)" and retries, and errors with counts 2 to 5 retry too;
        // the sixth error finds a count of 6, stops retrying and shows the error text.
        override fun onPlayerError(exception: PlaybackException) {
            exception.printStackTrace()
            if (retryCount <= 5) {
                requireActivity().showToastText(
                    "Please wait we are trying (${retryCount}) to play channel",
                )

                retryCount++

                binding.textErrorMS.isVisible = false
                player?.retry()
            } else {
                binding.textErrorMS.isVisible = true
            }
        }
    }

    // ------------------ PUBLIC API ------------------

    companion object {
        val TAG: String = MultiScreenFragment::class.java.simpleName
        fun newInstance(streamId: String, playerId: String) =
            MultiScreenFragment().apply {
                // These keys must match the ones read by readArguments and playerId.
                arguments = bundleOf(
                    "STREAM_ID" to streamId,
                    "PLAYER_ID" to playerId
                )
            }
    }

    // ------------------ LIFECYCLE ------------------

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMultiScreenBinding.inflate(inflater, container, false)
        readArguments()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Resetting before loadStream lets the existing PlayerManager replay the current streamId
        // instead of creating a new one.
        if (wasPlaying) {
            wasPlaying = false
            player?.reset()
            loadStream()
        }
    }

    override fun onPause() {
        super.onPause()
        wasPlaying = true
        player?.stop()
    }

    override fun onStop() {
        super.onStop()
        player?.stop()
    }

    override fun onDestroy() {
        // Releasing before super drops the pending label callback and frees the player while the
        // fragment is still intact.
        releasePlayer()
        super.onDestroy()
    }

    // ------------------ LOGIC ------------------

    fun readArguments() {
        // Runs from onCreateView after inflation, so binding is ready; an empty id leaves the slot
        // idle with only the add button shown.
        streamId = requireArguments().getString("STREAM_ID", "")
        if (ListSelector.isEmpty(streamId)) {
            binding.btnAdd.isVisible = true
        } else {
            loadStream()
            binding.btnAdd.isVisible = false
        }
    }

    fun loadStream() {
        val previousView = playerView
        playerView = binding.playerView
        // playerView is always set to binding.playerView, so this branch runs only when a new
        // binding replaced the view; the existing player then moves onto the new view.
        if (previousView != null && previousView !== playerView) {
            previousView.player?.let { StyledPlayerView.switchTargetView(it, previousView, playerView) }
        }
        binding.textErrorMS.isVisible = false
        // The stream format comes from preferences and defaults to "ts"; a null url leaves the
        // view and the player untouched.
        val url = PurpleSDK.getLiveTvUrl(streamId, PrefsStore.getString(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts"))
        currentUrl = url

        if (url != null) {
            val headers = HashMap<String, String>()
            headers["User-Agent"] = PrefsStore.getString(PrefKeys.KEY_ACTIVATE_DEVICE_CODE)
            playerView?.isVisible = true

            // A player is created once and reused across loads until releasePlayer sets it back to
            // null.
            if (player == null) {
                initPlayer()
            }

            player?.play(url)
            playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            player?.setScalingMode(2)
        }
    }

    fun changeStream(streamId: String) {
        binding.btnAdd.isVisible = false
        // The qualified name assigns the property rather than the parameter; the private setter
        // allows this from inside the class.
        this@MultiScreenFragment.streamId = streamId
        loadStream()
    }

    fun initPlayer() {
        binding.textErrorMS.isVisible = false
        player = PlayerManager().apply {
            listener = playerListener
            start()
        }

        // playerView must be non-null here; loadStream assigns it before it calls initPlayer.
        playerView?.player = player?.createPlayer(requireActivity(), playerView!!)
    }

    fun releasePlayer() {
        handler.removeCallbacks(hideRatioRunnable)

        player?.release()
        player = null
        playerView = null
    }

    fun pausePlayback() {
        player?.pause()
    }

    fun startPlayback() {
        player?.start()
    }

    fun cycleResizeMode() {
        when (resizeModeIndex) {
            1 -> {
                showRatioText("Fill")
                playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                player?.setScalingMode(2)
                resizeModeIndex = 2
            }

            2 -> {
                showRatioText("Fit")
                playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                player?.setScalingMode(2)
                resizeModeIndex = 3
            }

            3 -> {
                showRatioText("Zoom")
                playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                player?.setScalingMode(2)
                resizeModeIndex = 1
            }
        }
    }

    fun showRatioText(text: String) {
        binding.txtRatioPlayer.isVisible = true
        binding.txtRatioPlayer.text = text

        handler.removeCallbacks(hideRatioRunnable)
        // Removing the callback first restarts the three-second timer, so rapid presses keep the
        // label visible until three seconds after the last one.
        handler.postDelayed(hideRatioRunnable, 3000)
    }

    fun isPlaying(): Boolean {
        val speed = player?.playbackSpeed
        // With no player the speed is null and this returns false; any non-zero speed counts as
        // playing.
        return speed != null && speed != 0.0F
    }
}
