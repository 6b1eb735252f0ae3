package com.galvalio.purpleneu.player

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdknums.PSPlayerType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.google.android.exoplayer2.PlaybackException
import com.google.gson.Gson
import io.device.neun.BaseActivity
import io.device.neun.ChannelPlayListener
import io.device.neun.EpgDateItem
import io.device.neun.PlayerEpisodeBinding
import io.device.neun.PlayerManager
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.showToastText

/**
 * Full-screen player of a live channel (the channel the opening screen selected, or with
 * IS_MULTI_SCREEN the multi-screen cell's channel) or, with IS_CATCHUP, of the catch-up programme
 * in CATCHUP_MODEL (Gson JSON of CatchupShowModel). A live channel with a guide shows its
 * programme on air and the EPG button, which opens the guide of its category over the player; a
 * programme played there switches the channel.
 */
class LiveTVPlayerActivity : BaseActivity(), ChannelPlayListener {
    private lateinit var binding: PlayerEpisodeBinding
    private var player: PlayerManager? = null
    private var channel: LiveChannelModel? = null
    private var catchup: CatchupShowModel? = null
    private var retryCount = 1

    // The days with EPG of the channel, filled by EpgDatesHandler.
    val epgItems = ArrayList<EpgDateItem>()

    private val playerListener = object : PlayerManager.Listener {
        override fun onReady() {
            retryCount = 1
            binding.textError.visibility = View.GONE
        }

        override fun onError(exception: PlaybackException) {
            // Retries, each announced, go on while the stream format page's auto retry is on (as
            // it is unless set); with it off, five, then the error text stays.
            val retry = retryCount <= 5 || PrefsStore.getBoolean(PrefKeys.KEY_EXO_AUTO_RETRY_INFINITE, true)
            if (retry && !isFinishing && !isDestroyed) {
                showToastText("Please wait we are trying ($retryCount) to play channel")
                retryCount++
                ReloadAction(this@LiveTVPlayerActivity).invoke()
            } else {
                binding.textError.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerEpisodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.getBooleanExtra("IS_CATCHUP", false)) {
            catchup = intent.getStringExtra("CATCHUP_MODEL")?.let { Gson().fromJson(it, CatchupShowModel::class.java) }
        }
        channel = if (intent.getBooleanExtra("IS_MULTI_SCREEN", false)) appData.selectedLiveChannel
        else appData.selectedModel as? LiveChannelModel
        setupUi()
        startPlayback()
        if (catchup == null) channel?.let { saveHistory(it); loadEpg(it) }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!closeEpg()) finish()
            }
        })
    }

    private fun setupUi() {
        showTitle()
        with(binding.includeController) {
            btnEpisodePlayer.visibility = View.GONE
            btnNextEpisodePlayer.visibility = View.GONE
            btnFavoritePlayer.visibility = View.GONE
            btnEpgPlayer.visibility = View.GONE
        }
        // A live stream has no position to seek to; a catch-up programme has.
        val seekVisibility = if (catchup != null) View.VISIBLE else View.GONE
        binding.seekerExo.visibility = seekVisibility
        binding.seekPositionExo.visibility = seekVisibility
        binding.seekDurationExo.visibility = seekVisibility
        binding.btnRewindPlayer.visibility = seekVisibility
        binding.btnForwardPlayer.visibility = seekVisibility
        binding.btnReportPlayer.visibility = View.GONE
        binding.txtReport.visibility = View.GONE
        binding.btnCasting.visibility = View.GONE
        binding.btnPlayPausePlayer.setOnClickListener { togglePlayPause() }
        binding.btnRewindPlayer.setOnClickListener { player?.rewind() }
        binding.btnForwardPlayer.setOnClickListener { player?.fastForward() }
        binding.includeController.btnEpgPlayer.setOnClickListener { showEpg() }
        binding.btnPlayPausePlayer.requestFocus()
    }

    private fun showTitle() {
        val desc = binding.includeMovieSeriesDesc
        val live = channel
        desc.txtTitle.text = catchup?.programTitle ?: live?.let { "${it.num} | ${it.name}" } ?: ""
        catchup?.let { desc.txtName.text = it.channel_name ?: live?.name; desc.txtName.visibility = View.VISIBLE }
        desc.txtDescription.text = catchup?.description ?: ""
    }

    /**
     * The channel's guide: the programme on air describes it, and when it has programmes the days
     * of the guide fill epgItems (EpgDatesHandler), which shows the EPG button.
     */
    private fun loadEpg(live: LiveChannelModel) {
        epgItems.clear()
        binding.includeController.btnEpgPlayer.visibility = View.GONE
        if (live.epg_channel_id.isNullOrEmpty()) return
        val guide = PurpleSDK.db.epgDesc()
        guide.getEPGById(live.epg_channel_id) { programmes ->
            if (channel != live) return@getEPGById
            val now = System.currentTimeMillis()
            programmes.firstOrNull { now >= it.start_time && now < it.end_time }?.let {
                binding.includeMovieSeriesDesc.txtDescription.text = it.programme_desc
            }
            if (programmes.isNotEmpty()) guide.getAvailableEpgDates(EpgDatesHandler(this))
        }
    }

    /** The guide of the channel's category over the player, on the channel (its uid), with the days found. */
    private fun showEpg() {
        val live = channel ?: return
        player?.pause()
        updatePlayPauseIcon(false)
        supportFragmentManager.beginTransaction().add(
            android.R.id.content,
            EpgFragment.newInstance(live.uid.toString(), live.category_id ?: "", live.category_name ?: "", epgItems),
            EPG_TAG
        ).commit()
    }

    /** Closes the guide if it is open, and plays on; true when it was open. */
    private fun closeEpg(): Boolean {
        val guide = supportFragmentManager.findFragmentByTag(EPG_TAG) ?: return false
        supportFragmentManager.beginTransaction().remove(guide).commitNow()
        player?.resume()
        updatePlayPauseIcon(true)
        binding.includeController.btnEpgPlayer.requestFocus()
        return true
    }

    /** A programme played in the guide: the guide closes, and its channel plays here. */
    override fun playChannel(model: LiveChannelModel) {
        closeEpg()
        if (model.stream_id == channel?.stream_id) return
        channel = model
        retryCount = 1
        showTitle()
        startPlayback()
        saveHistory(model)
        loadEpg(model)
    }

    /**
     * The catch-up programme's URL follows the catch-up server setting; a live channel's the live
     * stream format setting ("ts" unless set).
     */
    private fun streamUrl(): String? = catchup?.let {
        PurpleSDK.getCatchupUrl(it, PrefsStore.getBoolean(PrefKeys.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER))
    } ?: PurpleSDK.getLiveTvUrl(channel?.stream_id, PrefsStore.getString(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts"))

    private fun startPlayback() {
        val url = streamUrl()
        if (url == null) {
            binding.textError.visibility = View.VISIBLE
            return
        }
        binding.textError.visibility = View.GONE
        player?.release()
        player = PlayerManager().apply {
            listener = playerListener
            createPlayer(this@LiveTVPlayerActivity, binding.exoPlayer)
            play(url)
        }
        updatePlayPauseIcon(true)
    }

    /**
     * The live "Recently Watched" list reads the live rows of the history: a channel played before
     * gets this play's time, a new one its row, as PlayerActivity keeps the movies and episodes.
     */
    private fun saveHistory(live: LiveChannelModel) {
        val streamId = live.stream_id ?: return
        val now = System.currentTimeMillis().toString()
        val history = PurpleSDK.db.history()
        history.getHistoryByStreamId(streamId) { played: HistoryModel? ->
            if (played != null && played.stream_type == PSStreamType.LIVE) {
                history.updateMovieSeriesHistory(played.uid, played.current_length ?: "", now, streamId) {}
            } else {
                history.insert(HistoryModel().apply {
                    connectionId = PurpleSDK.getConnection()?.uid ?: 0
                    stream_type = PSStreamType.LIVE
                    stream_id = streamId
                    play_name = live.name
                    first_watch_at = now
                    last_watch_at = now
                    player_type = PSPlayerType.EXO.name
                    categoryId = live.category_id
                    playing_url = streamUrl()
                }) {}
            }
        }
    }

    private fun togglePlayPause() {
        val playing = player?.isPlaying() == true
        if (playing) player?.pause() else player?.resume()
        updatePlayPauseIcon(!playing)
    }

    private fun updatePlayPauseIcon(playing: Boolean) {
        binding.btnPlayPausePlayer.setImageResource(
            if (playing) io.device.neun.R.drawable.ic_pause else io.device.neun.R.drawable.ic_play
        )
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        private const val EPG_TAG = "EpgFragment"

        @JvmStatic
        fun getChannelItems(activity: LiveTVPlayerActivity): ArrayList<EpgDateItem> = activity.epgItems

        @JvmStatic
        fun getBinding(activity: LiveTVPlayerActivity): PlayerEpisodeBinding = activity.binding

        @JvmStatic
        fun invokeStartPlayback(activity: LiveTVPlayerActivity) = activity.startPlayback()
    }
}
