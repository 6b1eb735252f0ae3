/*
 * Shows a live channel's preview player next to its current programme info and its catchup shows
 * grouped by date. onCreate inflates the binding, sets up the player view and starts live
 * playback. It then registers observers on the SettingsViewModel before asking it to load EPG and
 * catchup data for the selected channel. The EPG observer fills the header with the programme
 * airing now. The catchup observer builds a date list headed by a live entry, and picking a date
 * fills the program grid, whose items open a separate player through CatchupPlayHandler. Lifecycle
 * callbacks pause, stop and restart the player, and finish and onDestroy clear the shared
 * appData.catchupData and release the player.
 */
package com.galvalio.purpleneu.details

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.PlaybackException as PlayerException
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import io.device.neun.AppResources
import io.device.neun.BaseActivity
import io.device.neun.CatchupDateAdapter
import io.device.neun.CatchupProgramAdapter
import io.device.neun.ContextResources
import io.device.neun.DateTimeUtils
import io.device.neun.HeaderBinder
import io.device.neun.LiveTvCatchupBinding
import io.device.neun.PlayerManager
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.RecyclerViewHelper
import io.device.neun.SettingsViewModel
import java.util.ArrayList
import java.util.HashMap

class CatchupDetailsActivity : BaseActivity() {
    private val viewModel: SettingsViewModel by viewModels()
    /**
     * The cast gives null when the selected model is not a LiveChannelModel. In that case, the
     * null stream_id and epg_channel_id are passed on to the URL lookup and the view model loads.
     */
    private val liveChannelModel: LiveChannelModel? by lazy {
        appData.selectedModel as? LiveChannelModel
    }

    private lateinit var binding: LiveTvCatchupBinding
    var player: PlayerManager? = null
    var playerView: StyledPlayerView? = null
    /**
     * Starts at 1, and onPlayerError retries while it is at most 5, so a run of errors gets five
     * retries (counts 1 to 5) before stopping at 6. The date callbacks reset it to 1 before
     * restarting live playback.
     */
    var retryCount: Int = 1
    /**
     * Lets onResume restart playback only after a real onPause, and not on the first resume after
     * onCreate, which has already started playback.
     */
    var wasPaused: Boolean = false

    /**
     * Releases before super.finish so the player stops at once. onDestroy repeats the release,
     * which then finds player and playerView already null.
     */
    override fun finish() {
        releaseResources()
        super.finish()
        return
    }

    // ---------------- UI Setup ----------------

    private fun initPlayerView() {
        // Must be assigned before playLiveTv runs, otherwise the new player is never attached to a
        // view.
        playerView = binding.exoPlayer
        binding.includeLiveTvDesc.guideline.setGuidelinePercent(
            0.4f
        )
        binding.includeLiveTvDesc.txtProgrammeTitle.maxWidth =
            ContextResources.getDimensionPx(
                this,
                AppResources.Dimen.title_max_width
            )
        HeaderBinder.bindLiveChannel(binding.includeLiveTvDesc, liveChannelModel)
        playLiveTv()
    }

    private fun releasePlayer() {
        // This pauses the PlayerManager, releases the underlying player and drops the reference.
        // Repeated calls do nothing once player is null.
        player?.let { pausePlayer() }
        playerView?.player?.release()
        player = null
        playerView = null
    }

    private fun releaseResources() {
        // Drops the map that the catchup observer stored in the shared appData.
        appData.catchupData = null
        releasePlayer()
    }

    private val playerListener: PlayerManager.PlayerListener =
        object : PlayerManager.PlayerListener {
            override fun onPlayerReady() {
            }

            override fun onBufferingStart() {
            }

            override fun onBufferingEnd() {
            }

            override fun onPlaybackEnded() {
            }

            override fun onPlaybackStarted() {
            }

            // Retries playback a limited number of times after an error.
            override fun onPlayerError(exception: PlayerException) {
                exception.printStackTrace()
                if (retryCount <= 5) {
                    retryCount++
                    player?.retry()
                }
            }
        }


    /**
     * The listener is set before the player is created so that errors during playback reach the
     * retry logic. The player is attached to the view only when a view exists, and it is prepared
     * in every case.
     */
    private fun initPlayer() {
        player = PlayerManager()
        player?.listener = playerListener
        playerView?.let { view ->
            view.player =
                player?.createPlayer(
                    this,
                    view
                )
        }
        player?.prepare()
    }

    private fun playLiveTv() {
        // Falls back to "ts" when no live stream format preference has been saved.
        val streamFormat = PrefsStore.getString(
            PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV,
            "ts"
        )
        val finalUrl =
            PurpleSDK.getLiveTvUrl(
                liveChannelModel?.stream_id,
                streamFormat
            )

        // When no URL comes back, nothing is created and player stays null. A later tap on a date
        // can then try again through the null check in the date callbacks.
        if (finalUrl != null) {
            val headers =
                HashMap<String?, String?>()
            headers.put(
                "User-Agent",
                PrefsStore.getString(
                    PrefKeys.KEY_ACTIVATE_DEVICE_CODE
                )
            )
            playerView?.visibility = View.VISIBLE
            // Each call releases the previous player, builds a new PlayerManager and replaces the
            // previous reference.
            playerView?.player?.release()
            initPlayer()
            player?.playUrl(
                finalUrl
            )
            playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            player?.setRepeatMode(2)
            return
        }
    }

    private fun pausePlayer() {
        player?.pause()
        return
    }

    private fun populateCatchupPrograms(catchupProgramList: List<CatchupShowModel>) {
        binding.vgvCatchupProgram.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(
                this,
                AppResources.Anim.grid_layout_animation
            )
        // The adapter is set in a posted block, so it runs on a later main-thread pass, after the
        // layout animation has been assigned.
        binding.vgvCatchupProgram.post {
            setCatchupProgramAdapter(
                catchupProgramList,
                this@CatchupDetailsActivity
            )
            return@post
        }
    }

    private fun observeData() {
        viewModel.epgList.observe(this) { list ->
            val currentTimeMillis = System.currentTimeMillis()
            // Shows the programme that is airing right now, if any.
            list.firstOrNull {
                // Both bounds are strict, so a programme whose start time equals the current
                // millisecond is not matched. When programmes overlap, the first one in list order
                // wins.
                it.start_time < currentTimeMillis && it.end_time > currentTimeMillis
            }?.let { description ->
                binding.includeLiveTvDesc.ivLiveTag.visibility = View.VISIBLE
                val programmeTitle = description.programme_title
                binding.includeLiveTvDesc.txtProgrammeTitle.text =
                    if (programmeTitle.isNullOrEmpty()) {
                        resources.getString(AppResources.Strings.no_programme_found)
                    } else {
                        // The ?: "" only satisfies the type, because isNullOrEmpty has already
                        // ruled out null.
                        programmeTitle ?: ""
                    }
                val programmeDesc = description.programme_desc
                binding.includeLiveTvDesc.txtProgrammeDesc.text =
                    if (programmeDesc.isNullOrEmpty()) {
                        resources.getString(AppResources.Strings.no_data_found)
                    } else {
                        programmeDesc ?: ""
                    }
                binding.includeLiveTvDesc.txtProgrammeTime.text =
                    DateTimeUtils.formatTime(description.start_time) + " - " +
                            DateTimeUtils.formatTime(description.end_time)
            } ?: run {
                binding.includeLiveTvDesc.ivLiveTag.visibility = View.VISIBLE
                binding.includeLiveTvDesc.txtProgrammeTitle.text =
                    resources.getString(AppResources.Strings.no_programme_found)
                binding.includeLiveTvDesc.txtProgrammeDesc.text =
                    resources.getString(AppResources.Strings.no_data_found)
            }
        }
        viewModel.catchupData.observe(this) { catchUpData ->
            if (catchUpData != null && catchUpData.keys.isNotEmpty()) {
                appData.catchupData = catchUpData
                // Keys are sorted as plain strings. Then "live" goes in at index 0, so keys
                // {"b","a"} become ["live","a","b"] and the dates start at position 1.
                val dates = ArrayList(catchUpData.keys.toList().sortedBy { it })
                dates.add(0, resources.getString(AppResources.Strings.live))
                binding.vgvCatchupDate.layoutAnimation =
                    AnimationUtils.loadLayoutAnimation(
                        this,
                        AppResources.Anim.grid_layout_animation
                    )
                // The first callback looks up the picked date's shows; "live" has no map entry, so
                // picking it leaves the grid as it is. The second callback restarts live playback
                // only when the player has been released.
                binding.vgvCatchupDate.adapter = CatchupDateAdapter(
                    dates,
                    { date: String -> catchUpData[date]?.let { populateCatchupPrograms(it) } },
                    { _: String ->
                        if (player == null) {
                            retryCount = 1
                            playLiveTv()
                        }
                    }
                )
                // The check at the top of this branch already guarantees at least one key, so this
                // holds whenever the line is reached. Without restoreDateFocus, position 1 (the
                // earliest date in string order) is selected. With it, the first ten items are
                // notified as changed.
                if (catchUpData.keys.size > 0) {
                    if (appData.restoreDateFocus) {
                        RecyclerViewHelper.notifyRangeChanged(binding.vgvCatchupDate.adapter, 0, 10)
                    } else {
                        binding.vgvCatchupDate.setSelectedPosition(1)
                    }
                }
                hideLoader()
                return@observe
            }
            // Reached when the data is null or has no keys. The date list then holds only the live
            // entry, and picking it shows an empty program grid.
            binding.txtNoData.visibility = View.VISIBLE
            binding.vgvCatchupDate.adapter = CatchupDateAdapter(
                arrayListOf(resources.getString(AppResources.Strings.live)),
                { _: String -> populateCatchupPrograms(emptyList()) },
                { _: String ->
                    if (player == null) {
                        retryCount = 1
                        playLiveTv()
                    }
                }
            )
            hideLoader()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LiveTvCatchupBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        setupWindowFlags()
        initPlayerView()
        // Observers are registered before the loads start, so the results of both requests reach
        // them.
        observeData()
        viewModel.loadEpg(
            liveChannelModel?.epg_channel_id
        )
        viewModel.loadCatchup(
            liveChannelModel?.stream_id
        )
    }

    override fun onDestroy() {
        releaseResources()
        super.onDestroy()
        return
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only key-down events move focus. The event still goes to super in every case, so moving
        // focus never consumes the key.
        if (event != null) {
            val action = event.action
            if (action == KeyEvent.ACTION_DOWN) {
                // DPAD right on the dates, or any key while the player container is focused,
                // moves the focus to the programs container.
                if ((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && binding.vgvCatchupDate.hasFocus()) ||
                    findViewById<ConstraintLayout>(AppResources.Id.cl_player)?.hasFocus() == true
                ) {
                    findViewById<ConstraintLayout>(AppResources.Id.cl_programs)?.requestFocus()
                }
            }
        }
        return super.onKeyDown(
            keyCode,
            event
        )
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
        // onStop then stops the player, and onResume builds a fresh one through playLiveTv rather
        // than resuming this one.
        pausePlayer()
    }

    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            wasPaused = false
            playLiveTv()
        }
    }

    override fun onStop() {
        super.onStop()
        player?.stop()
    }

    private fun setCatchupProgramAdapter(
        catchupProgramList: List<CatchupShowModel>,
        activity: CatchupDetailsActivity
    ) {
        // The adapter receives a CatchupPlayHandler, which it calls with the show the user picks.
        val adpt: RecyclerView.Adapter<*> =
            CatchupProgramAdapter(
                catchupProgramList,
                CatchupPlayHandler(activity)
            )

        RecyclerViewHelper.configureVerticalGrid(
            binding.vgvCatchupProgram, 1
        )
        binding.vgvCatchupProgram.adapter = adpt
    }
}
