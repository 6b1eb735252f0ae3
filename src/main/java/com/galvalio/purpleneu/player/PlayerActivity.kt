/*
 * Plays one movie or series episode full-screen, with a fading control overlay, a season and
 * episode browser, a next-episode prompt, and hand-off of playback to a cast device. onCreate
 * reads the intent extras. setupUi then fills the screen from the session's selected model, builds
 * the player and looks up watch history, and that lookup starts local playback, seeking near the
 * saved position for continue-watch launches. While playing, a 500 ms timer mirrors the position
 * into the seek bar, records it, and at the end either moves to the next episode or closes the
 * screen. Every exit and episode change first saves the position through runAfterSave; changing
 * episode starts a fresh instance of this activity and finishes the current one. Casting goes
 * through a bound connection service that receives numbered commands and answers on
 * ResponseHandler.
 */
package com.galvalio.purpleneu.player

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Parcelable
import android.os.RemoteException
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.MediaPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.galvalio.purpleneu.models.CastMediaItemModel
import com.galvalio.purpleneu.models.EpisodeWithDownload
import com.galvalio.purpleneu.report.ReportDialog
import com.galvalio.purpleneu.services.CastDeviceSearchServices
import com.galvalio.purpleneu.services.ConnectionService
import com.galvalio.purpleneu.utils.CastUtils
import com.galvalio.purpleneu.utils.dialogs.TrackSelectionDialog
import com.galvalio.purpleneu.utils.dialogs.casting.CastingDeviceDialog
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.Seasons
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSEventName
import com.dorvobex.purplesdk.sdknums.PSPlayerType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.device.neun.AppLogger
import io.device.neun.BaseActivity
import io.device.neun.CastConnectedListener
import io.device.neun.ChannelListViewModel
import io.device.neun.EpisodeAdapter
import io.device.neun.EpgViewModel
import io.device.neun.MediaType
import io.device.neun.PlayerManager
import io.device.neun.PlayerModel
import io.device.neun.PlayerEpisodeBinding
import io.device.neun.PlayerViewModel
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.R
import io.device.neun.SeasonAdapter
import io.device.neun.animateItems
import io.device.neun.bindMediaInfo
import io.device.neun.bindSeries
import io.device.neun.bindVod
import io.device.neun.changeFavourite
import io.device.neun.contentId
import io.device.neun.contentName
import io.device.neun.dimenPx
import io.device.neun.getColorCompat
import io.device.neun.initGrid
import io.device.neun.isServiceRunning
import com.google.android.exoplayer2.PlaybackException
import io.device.neun.loadImage
import io.reactivex.rxjava3.functions.Consumer
import io.device.neun.showToastRes
import io.device.neun.showToastText
import io.device.neun.toDisplayNumber
import io.device.neun.toDisplayText
import io.device.neun.toLongOrZero
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

class PlayerActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {
    /**
     * True while the track selection dialog is showing. toggleControllerVisibility and
     * hideControls return at once while it is set, so the overlay cannot fade in or out under the
     * dialog; onTrackDialogDismissed clears it.
     */
    private var trackDialogOpen: Boolean = false

    // The session state the opening screen left, and the app's context.
    private fun sessionData() = appData
    private fun appContext() = applicationContext
    /**
     * Set when the viewer presses Cancel on the next-episode panel, so refreshNextEpisode does not
     * reopen it during the same countdown. It is cleared as soon as the countdown condition stops
     * holding.
     */
    private var nextEpisodeDismissed = false

    /**
     * Read on first use from the session's selected model. setupUi branches on whether it is a
     * VodModel or a SeriesModel, and the plain cast throws if the session holds null or another
     * type at that point.
     */
    private val model: BaseModel by lazy { sessionData().selectedModel as BaseModel }
    /**
     * Comes from the PLAYER_MODEL extra. Its url is what applyHistory plays and what is sent to
     * the cast device, and applyHistory does nothing while it is null.
     */
    private var playerModel: PlayerModel? = null
    /**
     * Handle of the 500 ms progress timer. startProgressTimer disposes any previous handle before
     * creating a new one, so at most one timer ticks at a time.
     */
    private var progressSubscription: Disposable? = null
    /**
     * Makes the resume seek in applyHistory happen at most once per activity, even though
     * applyHistory also runs again when the cast service reports that casting ended.
     */
    private var resumedFromHistory = false
    /**
     * Main-thread handler created in initPlayer. It posts seekRunnable 200 ms after a seek so the
     * position label and the saved length catch up with the new position.
     */
    private var seekHandler: Handler? = null
    /**
     * Every episode of the series across all seasons, in session order. episodeIndex indexes into
     * this list, and it is empty when the session has no series info, as for movies.
     */
    internal val episodes: List<Episodes> by lazy {
        sessionData().mediaInfo?.seriesInfoModel?.episodesList ?: emptyList()
    }

    private var castingStarted = false
    /**
     * The cast device's media-player capability, handed to the connection service together with
     * the device.
     */
    private var castCapability: MediaPlayer? = null

    /**
     * True from a successful service connection until a disconnect or unbind. startCasting,
     * startConnectionService and sendCastItem check it so the service is not bound twice.
     */
    private var serviceBound: Boolean = false
    /**
     * Whichever ServiceConnection was used for the latest bind, so onDestroy and the stop reply
     * unbind the same object that was bound.
     */
    private var boundConnection: ServiceConnection? = null
    private var connectedDevice: ConnectableDevice? = null
    private var connectionService: ConnectionService? = null
    /**
     * The most recent message built by sendToService; every call replaces it.
     */
    private var pendingMessage: Message? = null
    /**
     * The connection service's Messenger, taken from the bound service. sendToService drops
     * commands while this is null.
     */
    var serviceMessenger: Messenger? = null
    private var clientMessenger: Messenger? = null
    /**
     * Cast play state as reported back by the service. While a device is connected,
     * togglePlayPause reads it to choose between command 2 and command 1.
     */
    private var isCastPlaying: Boolean = false
    private var episodeAdapter: EpisodeAdapter? = null

    /**
     * Position of the playing episode in episodes, from the EPISODE_NO extra with a default of 0.
     * It is advanced before moving to the next episode, so a failed bounds check afterwards means
     * the last episode has ended.
     */
    internal var episodeIndex: Int = 0
    /**
     * Set from the CONTINUE_WATCH extra; only when it is true does applyHistory seek to the saved
     * position.
     */
    private var continueWatch: Boolean = false
    private var currentEpisode: Episodes? = null
    /**
     * Marks url as a local file path. Such a url is played as a file URI, and the report button
     * and its label are hidden.
     */
    private var fromDownload: Boolean = false
    private var player: PlayerManager? = null
    private var playerView: StyledPlayerView? = null
    private lateinit var binding: PlayerEpisodeBinding

    /**
     * Falls back to VOD when the STREAM_TYPE extra is missing or has another type. It selects the
     * history lookup, turns the next-episode logic on or off, picks the report dialog variant and
     * is stored in new history rows.
     */
    private var streamType: PSStreamType = PSStreamType.VOD
    /**
     * Starts at 1 and only ever grows. onError retries while it is at most 5, which allows five
     * retries over the life of the screen before the error text appears.
     */
    private var retryCount = 1
    /**
     * -1 until a history row is found. runAfterSave updates that row when it is set and inserts a
     * new row otherwise.
     */
    private var historyUid: Long = -1
    /**
     * The next aspect mode the ratio button will apply, from 1 to 5. Each press applies the mode
     * and advances it, wrapping from 5 back to 1.
     */
    private var ratioMode: Int = 1
    private var playName = ""
    private var streamId = ""
    private var seriesId = ""
    /**
     * Duration and position in milliseconds, kept as text and only written when positive.
     * runAfterSave stores history only after both are non-empty.
     */
    private var totalLength = ""
    private var currentLength = ""
    /**
     * Epoch milliseconds as text, reset in setupUi just before the history lookup. New history
     * rows store it as both their first and last watch time.
     */
    private var watchStartedAt: String = System.currentTimeMillis().toString()
    /**
     * Clears the aspect label 3 seconds after the most recent ratio change.
     */
    private var hideTextHandler = Handler(Looper.getMainLooper())
    private var hideTextRunnable = Runnable {
        hideRatioLabelTask()
    }
    /**
     * Posted once, 200 ms after a user seek, a resume seek or the end of casting. It refreshes the
     * next-episode panel, records the position and restarts the 10 second overlay hide countdown.
     */
    private val seekRunnable = Runnable {
        if (player != null) {
            refreshNextEpisode()
            // The divider reads " - " only after initPlaybackUi has run, so the position label is
            // left alone until the duration is known.
            if (binding.txtDivider.text.equals(" - ")) {
                binding.seekPositionExo.text = formatTime(player!!.currentPosition())
            }
            saveCurrentLength(formatTime(player!!.currentPosition()), player!!.currentPosition())
            scheduleHideControls()
        }
    }
    /**
     * One handler drives the overlay auto-hide. scheduleHideControls removes the pending run
     * before posting a new one, so only the latest delay counts.
     */
    private var controllerHandler = Handler(Looper.getMainLooper())
    private var hideControllerRunnable = Runnable {
        hideControls()
    }
    /**
     * These two work together to find the current episode's air date: observeTmdb feeds the series
     * search result into a season episode lookup.
     */
    private val tmdbEpisodeViewModel: EpgViewModel by viewModel()
    private val tmdbSearchViewModel: ChannelListViewModel by viewModel()
    internal val playerViewModel: PlayerViewModel by viewModel()

    /**
     * Only readiness and errors are acted on. A ready event fills in the duration and starts the
     * progress timer, and an error triggers a retry.
     */
    private val playerListener = object : PlayerManager.Listener {
        override fun onBuffering() {}

        override fun onPlaying() {}

        override fun onPaused() {}

        // Each ready event resets the seek bar range and restarts the progress timer through
        // initPlaybackUi.
        override fun onReady() {
            initPlaybackUi()
        }

        override fun onEnded() {}

        override fun onError(exception: PlaybackException) {
            exception.printStackTrace()
            // Retries while the count is 1 to 5 and shows the attempt number. The sixth error
            // shows the error text and stops retrying. For example, the first error shows attempt
            // (1) and raises the count to 2.
            if (retryCount <= 5) {
                // Once the activity is finishing or destroyed, no toast, retry or count change
                // happens.
                if (!isFinishing && !isDestroyed) {
                    showToastText("Please wait we are trying ($retryCount) to play channel")
                    retryCount++
                    binding.textError.visibility = View.GONE
                    player?.retry()
                }
            } else {
                binding.textError.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Used when startCasting binds to a connection service that is already running. On connect it
     * picks up the current device and its media-player capability, updates the cast icon, passes
     * the target to the service and sends the current url as a one-item playlist.
     */
    private val castServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            AppLogger.e("serviceStatus1234_service_connection", "service_connection")
            val binder = iBinder as ConnectionService.LocalBinder
            connectionService = binder.getService()
            serviceMessenger = connectionService?.messenger
            connectedDevice = CastUtils.mCurrentDevice
            castCapability = CastUtils.mCurrentDevice?.getCapability(MediaPlayer::class.java)
            updateCastIcon()
            connectionService?.setCastTarget(connectedDevice, castCapability, clientMessenger)
            AppLogger.e("serviceStatus1234_mService", connectionService.toString())
            serviceBound = true
            // The cast play state is restored from the stored preference instead of being assumed
            // stopped.
            isCastPlaying = PrefsStore.getBoolean(PrefKeys.IS_MEDIA_PLAYING, false)
            val model = CastMediaItemModel("", playerModel?.url.toString())
            sendCastItem(model, listOf(model), 0)
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            AppLogger.e("serviceStatus1234_onServiceDisconnected", "onServiceDisconnected")
            connectionService = null
            serviceBound = false
            serviceMessenger = null
        }
    }

    /**
     * Used by startConnectionService after it starts the service itself. Unlike
     * castServiceConnection it keeps the device and capability that startCasting already stored
     * and does not update the cast icon; it then sends the current url as a one-item playlist.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            AppLogger.e("serviceStatus1234_service_connection", "service_connection")
            val binder = iBinder as ConnectionService.LocalBinder
            connectionService = binder.getService()
            serviceMessenger = connectionService?.messenger
            serviceBound = true
            connectionService?.setCastTarget(connectedDevice, castCapability, clientMessenger)
            val model = CastMediaItemModel(path = playerModel?.url.toString())
            sendCastItem(model, listOf(model), 0)
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            AppLogger.e("serviceStatus1234_onServiceDisconnected", "onServiceDisconnected")
            connectionService = null
            serviceBound = false
            serviceMessenger = null
        }
    }

    /**
     * Restarts the overlay auto-hide countdown, 10 seconds by default. refreshNextEpisode passes 0
     * to hide the overlay on the next pass of the main loop.
     */
    private fun scheduleHideControls(delay: Long = 10000) {
        controllerHandler.removeCallbacks(hideControllerRunnable)
        controllerHandler.postDelayed(hideControllerRunnable, delay)
    }

    /**
     * Only ever shows the overlay: when neither the overlay nor the next-episode panel is visible
     * it fades the overlay in over 100 ms and starts the hide countdown, and otherwise it does
     * nothing. Hiding comes from the timer, the back key or hideControls.
     */
    private fun toggleControllerVisibility() {
        if (!trackDialogOpen) {
            if ((binding.clController.visibility != View.VISIBLE) && (binding.clNextEpisode.visibility != View.VISIBLE)) {
                // The overlay only becomes VISIBLE when the fade ends, in showControllerFocus, so
                // focus moves to play/pause only after the animation.
                binding.clController.animate()
                    ?.apply {
                        alpha(1f)
                        duration = 100
                        withEndAction {
                            showControllerFocus()
                        }
                    }
                scheduleHideControls()
            }
        }
    }

    private fun showControllerFocus() {
        binding.clController.visibility = View.VISIBLE
        binding.btnPlayPausePlayer.requestFocus()
    }

    /**
     * Fades the overlay out over 400 ms, then restores the normal controls layout and hides the
     * overlay and both grids. Unless doRequestFocus is false, focus then goes to Watch Now if the
     * next-episode panel is up, or otherwise to the dummy view, whose click reopens the overlay.
     */
    private fun hideControls(doRequestFocus: Boolean = true) {
        if (!trackDialogOpen) {
            if (binding.clController.visibility == View.VISIBLE) {
                binding.clController.animate()
                    ?.apply {
                        alpha(0f)
                        duration = 400
                        withEndAction {
                            setControlsMode(false)
                            binding.clController.visibility = View.GONE
                            binding.vgvSeasons.visibility = View.GONE
                            binding.vgvEpisodes.visibility = View.GONE
                            if (doRequestFocus) {
                                if (binding.clNextEpisode.visibility == View.VISIBLE) {
                                    binding.btnWatchNow.requestFocus()
                                } else {
                                    binding.dummyPlayerView.requestFocus()
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Receives the connection service's replies, with the message's what code selecting the
     * update. Codes 1 and 9 mark the cast as playing; 2, 4, 5 and 10 mark it as stopped, and all
     * six refresh the play icon. Code 3 tears casting down, 16 and 17 carry duration and position,
     * 6 and 8 carry text to show, and 18 re-enables local seeking. sendToService creates one of
     * these for every command.
     */
    @SuppressLint("HandlerLeak")
    inner class ResponseHandler : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    isCastPlaying = true
                    binding.progressLoader.visibility = View.GONE
                    AppLogger.e("PREPARED1234", "77777")
                    updatePlayIcon(isCastPlaying)
                }

                2 -> {
                    isCastPlaying = false
                    AppLogger.e("PREPARED1234", "8888888")
                    updatePlayIcon(isCastPlaying)
                }

                // Ends casting on the service's signal: it clears the shared device, closes the
                // launch session, stops the device search service and unbinds if bound. It then
                // calls applyHistory(null) to play the url on the local player again without a
                // history seek.
                3 -> {
                    isCastPlaying = false
                    AppLogger.e("PREPARED1234", "999999")
                    updatePlayIcon(isCastPlaying)
                    castingStarted = false
                    enableSeek()
                    CastUtils.mCurrentDevice = null
                    CastUtils.launchSession?.close(DisconnectCallback())
                    appContext().stopService(Intent(appContext(), CastDeviceSearchServices::class.java))
                    // The finally block clears the bound state even if unbinding throws, so a
                    // later bind is not skipped.
                    if (serviceBound) {
                        try {
                            appContext().unbindService(boundConnection ?: serviceConnection)
                        } catch (e: Exception) {
                            e.localizedMessage
                        } finally {
                            serviceBound = false
                            boundConnection = null
                        }
                        appContext().stopService(Intent(appContext(), CastDeviceSearchServices::class.java))
                    }
                    applyHistory(null)
                }

                4 -> {
                    isCastPlaying = false
                    AppLogger.e("PREPARED1234", "101010")
                    updatePlayIcon(isCastPlaying)
                }

                5 -> {
                    isCastPlaying = false
                    AppLogger.e("PREPARED1234", "121212")
                    updatePlayIcon(isCastPlaying)
                }

                6 -> {
                    // Only a String payload is shown; payloads of any other type are ignored.
                    val messageObj = msg.data.getSerializable("extra")
                    if (messageObj is String) {
                        appContext().showToastText(messageObj)
                    }
                }

                7 -> {
                    AppLogger.e("test1234123_baseDataBase", "play")
                    // A CastMediaItemModel payload confirms the item was taken and marks the cast
                    // as playing. The play icon is not changed here.
                    val media = msg.data.getParcelable<Parcelable>("extra")
                    if (media is CastMediaItemModel) {
                        isCastPlaying = true
                    }
                    AppLogger.e("PREPARED1234", "6666")
                }

                8 -> {
                    isCastPlaying = false
                    // Marks the cast as stopped and shows the text payload when there is one.
                    val messageObj = msg.data.getSerializable("extra") as String?
                    AppLogger.e("TAG", "handleMessage: $messageObj")
                    if (messageObj != null) {
                        appContext().showToastText(messageObj)
                    }
                }

                9 -> {
                    isCastPlaying = true
                    AppLogger.e("PREPARED1234", "131313")
                    updatePlayIcon(isCastPlaying)
                }

                10 -> {
                    isCastPlaying = false
                    AppLogger.e("PREPARED1234", "141414")
                    updatePlayIcon(isCastPlaying)
                }

                13 -> {
                    binding.progressLoader.visibility = View.GONE
                }

                // Duration of the cast media
                16 -> {
                    // The cast duration replaces the local seek bar range and the duration label,
                    // using the same millisecond formatting as local playback.
                    val duration = msg.data.getSerializable("extra") as Int
                    binding.seekerExo.max = duration
                    binding.seekDurationExo.text = formatTime(duration.toLong())
                }

                // Position of the cast media
                17 -> {
                    // Only an Int payload moves the seek bar and the position label. Both are set
                    // in code, so the seek listener sees fromUser false and does not seek the
                    // local player.
                    val messageObj = msg.data.getSerializable("extra")
                    if (messageObj is Int) {
                        binding.seekPositionExo.text = formatTime(messageObj.toLong())
                        binding.seekerExo.progress = messageObj
                    }
                }

                18 -> {
                    // Re-enables local seeking and shows the wifi message. The device, the binding
                    // and the cast icon are left unchanged.
                    castingStarted = false
                    enableSeek()
                    appContext().showToastText(getString(R.string.wifi_disconnected))
                }
            }
        }
    }

    /**
     * Rounds to the nearest second, then uses h:mm:ss from one hour up and mm:ss below that. For
     * example, 3,725,400 ms becomes (3,725,400 + 500) / 1000 = 3725 s, which is 1 h 2 min 5 s and
     * shows "1:02:05". 59,600 ms rounds to 60 s and shows "01:00".
     */
    private fun formatTime(timeMs: Long): String {
        // -9223372036854775807 marks an unset time
        val totalSeconds = ((if (timeMs == -9223372036854775807L) 0L else timeMs) + 500) / 1000
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600
        val formatter = Formatter(StringBuilder(), Locale.getDefault())
        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    private fun enableSeek() {
        binding.seekerExo.setClickable(true)
        binding.seekerExo.setFocusable(true)
        binding.seekerExo.setEnabled(true)
    }

    /**
     * Locks the seek bar while casting so it cannot move the paused local player; enableSeek
     * undoes this when casting ends.
     */
    private fun disableSeek() {
        binding.seekerExo.setClickable(false)
        binding.seekerExo.setFocusable(false)
        binding.seekerExo.setEnabled(false)
    }

    /**
     * Replaces any running timer, but only starts a new one if the player is playing at this
     * moment. Otherwise no ticks run until the next ready event calls this again.
     */
    private fun startProgressTimer() {
        if (progressSubscription != null) {
            disposeProgressTimer()
        }
        if (player?.isPlaying() == true) {
            // Ticks every 500 ms on the computation scheduler and delivers each tick on the main
            // thread, because updatePlaybackProgress touches views.
            progressSubscription =
                Observable.interval(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { tick: Long ->
                        updatePlaybackProgress(tick)
                    })
        }
    }

    private fun disposeProgressTimer() {
        progressSubscription?.dispose()
        progressSubscription = null
    }

    /**
     * Runs on each tick while the player is playing. It mirrors the position into the seek bar and
     * label, records it for history, refreshes the next-episode panel, and detects the end of
     * playback by comparing the formatted position with the formatted duration.
     */
    private fun updatePlaybackProgress(tick: Long) {
        try {
            if (player?.isPlaying() == true) {
                binding.btnPlayPausePlayer.setImageResource(R.drawable.ic_pause)
                binding.seekerExo.progress = player!!.currentPosition().toInt()
                binding.seekPositionExo.text = formatTime(player!!.currentPosition())
                saveCurrentLength(formatTime(player!!.currentPosition()), player!!.currentPosition())
                val currentTime = formatTime(player!!.currentPosition())
                val totalTime = formatTime(player!!.duration())
                refreshNextEpisode()
                // The end is reached when both round to the same label and the duration is not
                // "00:00". A duration under half a second formats as "00:00" and never ends
                // playback here. For example, a 42:10 episode ends on the first tick that shows
                // 42:10.
                if (!totalTime.equals("00:00", ignoreCase = true) && totalTime.equals(currentTime, ignoreCase = true)) {
                    // Stops the timer, then togglePlayPause pauses the local player (or, while a
                    // device is connected, sends a cast command) and updates the icon.
                    progressSubscription?.dispose()
                    togglePlayPause()
                    if (streamType == PSStreamType.SERIES) {
                        // With auto-play on, the panel is hidden and the next episode starts once
                        // the position is saved. With auto-play off, the panel stays visible and
                        // nothing starts until Watch Now is pressed.
                        binding.clNextEpisode.visibility =
                            if (PrefsStore.getBoolean(PrefKeys.KEY_IS_AUTO_PLAY_SERIES, true)) View.GONE
                            else View.VISIBLE
                        // The index moves forward before the bounds check, so ending the last
                        // episode closes the screen.
                        episodeIndex++
                        if (episodes.size > episodeIndex && episodeIndex >= 0) {
                            if (PrefsStore.getBoolean(PrefKeys.KEY_IS_AUTO_PLAY_SERIES, true)) {
                                runAfterSave { playEpisode(episodes[episodeIndex]) }
                            }
                        } else {
                            finish()
                        }
                    } else {
                        // Movies and other non-series streams close the screen when they end.
                        finish()
                    }
                }
            }
        } catch (e: Exception) {
            // An exception on a tick is printed and caught inside the subscriber, so the timer
            // keeps ticking.
            e.printStackTrace()
        }
    }

    private fun saveCurrentLength(
        formattedTime: String,
        position: Long
    ) {
        // Keeps the last positive position in milliseconds; a zero or negative position, such as
        // before playback starts, leaves the previous value.
        if (position > 0) {
            currentLength = position.toString()
        }
    }

    /**
     * Same rule for the duration: only a positive value replaces the stored text.
     */
    private fun saveTotalLength(l: Long) {
        if (l > 0) totalLength = l.toString()
    }

    /**
     * Builds a new PlayerManager, sets playerListener, creates the underlying player inside the
     * view, unmutes it and creates seekHandler. setupUi calls this once, and applyHistory calls it
     * again only when player is null.
     */
    private fun initPlayer() {
        binding.textError.visibility = View.GONE
        val manager = PlayerManager()
        player = manager
        manager.listener = playerListener
        playerView?.let { pv ->
            pv.player = manager.createPlayer(this, pv)
        }
        player?.unmute()
        seekHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Runs on each ready event. It sets the seek bar range to the duration in milliseconds, shows
     * the duration, sets the divider text that seekRunnable checks, records the total length and
     * starts the progress timer.
     */
    private fun initPlaybackUi() {
        if (player != null) {
            binding.seekerExo.max = player!!.duration().toInt()
            binding.seekDurationExo.text = formatTime(player!!.duration())
            binding.txtDivider.text = " - "
            saveTotalLength(player!!.duration())
            startProgressTimer()
        }
    }

    /**
     * Uses the typed extras API on Android 13 (API 33) and later and the deprecated untyped one
     * below that. A missing or wrong-type PLAYER_MODEL leaves playerModel null, and an intent
     * without extras leaves every field at its default.
     */
    private fun readIntentExtras() {
        val extras = intent.extras
        if (extras != null) {
            playerModel = if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable("PLAYER_MODEL", PlayerModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<Parcelable>("PLAYER_MODEL") as? PlayerModel
            }
            episodeIndex = extras.getInt("EPISODE_NO", 0)
            continueWatch = extras.getBoolean("CONTINUE_WATCH", false)
            fromDownload = extras.getBoolean("FROM_DOWNLOAD", false)

            streamType = (
                if (Build.VERSION.SDK_INT >= 33)
                    intent.getSerializableExtra(
                        "STREAM_TYPE",
                        PSStreamType::class.java
                    )
                else
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("STREAM_TYPE") as? PSStreamType
            ) ?: PSStreamType.VOD
        }
    }

    /**
     * Wraps a command code and an optional payload in a Message for the connection service, with a
     * new ResponseHandler as the reply target. A CastMediaItemModel is put as a parcelable and an
     * Int as an int under "model"; any other payload type is left out. The message is dropped
     * without error while the service or its messenger is null.
     */
    fun sendToService(what: Int, data: Any?) {
        AppLogger.e("test12341231_playclicked", "clickaks")
        AppLogger.e("test12341231_playclicked", what.toString())

        pendingMessage = Message.obtain(null, what)
        pendingMessage?.replyTo = Messenger(ResponseHandler())
        if (data != null) {
            val bundle = Bundle()
            if (data is CastMediaItemModel) {
                bundle.putParcelable("model", data)
            } else if (data is Int) {
                bundle.putInt("model", data)
            }
            pendingMessage?.data = bundle
        }
        AppLogger.e("test12341231_playclicked", connectionService.toString())
        AppLogger.e("test12341231_playclicked", serviceMessenger.toString())

        if (connectionService != null) {
            val messenger = serviceMessenger
            if (messenger != null) {
                try {
                    messenger.send(pendingMessage)
                } catch (e1: RemoteException) {
                    AppLogger.e("test1234123_eeeee", e1.toString())
                    e1.printStackTrace()
                }
            }
        }
    }

    /**
     * Sets the grid's entry animation, then posts the adapter setup so it runs on a later pass of
     * the main loop, after the current one finishes.
     */
    fun populateEpisodes(episodeList: List<Episodes>) {
        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(this, R.anim.grid_layout_animation)
        binding.vgvEpisodes.layoutAnimation = controller
        binding.vgvEpisodes.post {
            populateEpisodeList(episodeList)
        }
    }

    /**
     * Pairs each episode with its season and no download record, and builds a new adapter every
     * time a season is picked.
     */
    private fun populateEpisodeList(episodeList: List<Episodes>) {
        val listWithDownloads = ArrayList<EpisodeWithDownload>()
        for (ep in episodeList) {
            listWithDownloads.add(EpisodeWithDownload(ep.season, ep, null))
        }
        episodeAdapter = EpisodeAdapter(
            dimenPx(R.dimen.episode_corner_radius),
            listWithDownloads,
            true,
            false,
            EpisodeClickListener(this),
            NoOpItemClickListener()
        )
        binding.vgvEpisodes.initGrid()
        binding.vgvEpisodes.adapter = episodeAdapter
    }

    /**
     * Each season click filters the full episode list to episodes whose season text equals that
     * season's number. Clicking the season that is already selected does nothing. The selection is
     * local to this call, so reopening the browser starts fresh. A season with no number matches
     * episodes with no season, because both sides are then null.
     */
    private fun showSeasons(list: ArrayList<Seasons>) {
        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(this, R.anim.grid_layout_animation)
        binding.vgvSeasons.layoutAnimation = controller

        var selectedPosition = -1
        val seasonAdapter = SeasonAdapter(list) { position: Int, _: Seasons ->
            if (selectedPosition != position) {
                selectedPosition = position
                val seasonNumber = list[position].season_number?.toString()
                populateEpisodes(episodes.filter { it.season == seasonNumber })
            }
        }
        binding.vgvSeasons.initGrid()
        binding.vgvSeasons.adapter = seasonAdapter
        binding.vgvSeasons.requestFocus()
        // Runs the entry animation only when there is at least one season; the value passed
        // differs on mobile.
        if (list.isNotEmpty()) {
            binding.vgvSeasons.adapter?.animateItems(0, if (sessionData().isMobile) 20 else 10)
        }
    }

    /**
     * Sends clicks from every overlay button to onClick. Focus changes from five controller
     * buttons and the cast button go to onFocusChange, which puts a label under the focused
     * button.
     */
    private fun bindClickListeners() {
        binding.exoPlayer.setOnClickListener(this@PlayerActivity)
        binding.dummyPlayerView.setOnClickListener(this@PlayerActivity)
        binding.includeController.btnFavoritePlayer.setOnClickListener(this@PlayerActivity)
        binding.includeController.btnEpisodePlayer.setOnClickListener(this@PlayerActivity)
        binding.includeController.btnSubtitlePlayer.setOnClickListener(this@PlayerActivity)
        binding.includeController.btnRatioPlayer.setOnClickListener(this@PlayerActivity)
        binding.includeController.btnAudioPlayer.setOnClickListener(this@PlayerActivity)
        binding.includeController.btnNextEpisodePlayer.setOnClickListener(this@PlayerActivity)
        binding.btnReportPlayer.setOnClickListener(this@PlayerActivity)
        binding.btnPlayPausePlayer.setOnClickListener(this@PlayerActivity)
        binding.btnRewindPlayer.setOnClickListener(this@PlayerActivity)
        binding.btnForwardPlayer.setOnClickListener(this@PlayerActivity)
        binding.btnCasting.setOnClickListener(this@PlayerActivity)
        binding.includeController.btnFavoritePlayer.setOnFocusChangeListener(this@PlayerActivity)
        binding.includeController.btnEpisodePlayer.setOnFocusChangeListener(this@PlayerActivity)
        binding.includeController.btnSubtitlePlayer.setOnFocusChangeListener(this@PlayerActivity)
        binding.includeController.btnRatioPlayer.setOnFocusChangeListener(this@PlayerActivity)
        binding.includeController.btnAudioPlayer.setOnFocusChangeListener(this@PlayerActivity)
        binding.btnCasting.setOnFocusChangeListener(this@PlayerActivity)
    }

    /**
     * Chains two lookups. The series search started in setupUi picks the first result whose first
     * air date equals the session's release date, and that result's season episodes are then
     * loaded. The episode matching the current season and number supplies the air date in the
     * description; with no match the text is cleared.
     */
    private fun observeTmdb() {
        tmdbSearchViewModel.searchResult.observe(this@PlayerActivity) { data ->
            data?.data?.let { list ->
                val found = list.firstOrNull { it.first_air_date == sessionData().mediaInfo?.release_date }
                val tmdbId = found?.id.toString()
                // No episode lookup happens when currentEpisode is null, as with movies or an
                // out-of-range index.
                currentEpisode?.season?.let { season ->
                    tmdbEpisodeViewModel.loadSeasonEpisodes(tmdbId, season.toInt())
                }
            }
        }
        tmdbEpisodeViewModel.seasonEpisodes.observe(this@PlayerActivity) { data ->
            val airDate = data?.data?.episodes?.firstOrNull {
                it.season_number.toString() == currentEpisode?.season.toString() &&
                    it.episode_number.toString() == currentEpisode?.episode_num.toString()
            }?.air_date
            binding.includeMovieSeriesDesc.txtAirDate.text = airDate
        }
    }

    private fun showCastingToast() {
        appContext().showToastText(getString(R.string.you_cannot_use_during_casting_connected))
    }

    /**
     * Dispatches on which view was clicked. While a cast device is connected, rewind, forward,
     * mute, subtitles and ratio only show a toast, because they act on the local player;
     * play/pause is sent to the cast service instead.
     */
    override fun onClick(view: View?) {
        if (view == binding.dummyPlayerView || view == binding.exoPlayer) {
            toggleControllerVisibility()
        } else if (view == binding.btnPlayPausePlayer) {
            togglePlayPause()
        } else if (view == binding.btnRewindPlayer) {
            val device = CastUtils.mCurrentDevice
            if (device != null && device.isConnected) {
                showCastingToast()
                return
            }
            player?.rewind()
        } else if (view == binding.btnForwardPlayer) {
            val device = CastUtils.mCurrentDevice
            if (device != null && device.isConnected) {
                showCastingToast()
                return
            }
            player?.fastForward()
        } else if (view == binding.includeController.btnAudioPlayer) {
            val device = CastUtils.mCurrentDevice
            if (device != null && device.isConnected) {
                showCastingToast()
                return
            }
            // The selected state means muted: a selected button unmutes and becomes unselected,
            // and an unselected button mutes and becomes selected.
            if (binding.includeController.btnAudioPlayer.isSelected) player?.unmute()
            else player?.mute()
            binding.includeController.btnAudioPlayer.isSelected =
                !binding.includeController.btnAudioPlayer.isSelected
        } else if (view == binding.includeController.btnNextEpisodePlayer) {
            // The index moves forward before the save, so if it runs past the list the saved
            // callback closes the screen. setupUi only shows this button when a later episode
            // exists.
            episodeIndex++
            runAfterSave {
                if (episodes.size > episodeIndex && episodeIndex >= 0) playEpisode(
                    episodes[episodeIndex]
                )
                else finish()
            }
        } else if (view == binding.includeController.btnFavoritePlayer) {
            // Requests the opposite of the current state; the button only flips when
            // changeFavourite reports success.
            toggleFavourite(!binding.includeController.btnFavoritePlayer.isSelected)
        } else if (view == binding.includeController.btnSubtitlePlayer) {
            val device = CastUtils.mCurrentDevice
            if (device != null && device.isConnected) {
                showCastingToast()
                return
            }
            // Opens the track dialog only when none is open and the selector has supported tracks.
            // The overlay is hidden without moving focus, so the dialog keeps focus.
            if (!trackDialogOpen && player?.trackSelector() != null) {
                if (TrackSelectionDialog.hasSupportedTracks(player?.trackSelector()!!)) {
                    hideControls(false)
                    trackDialogOpen = true
                    TrackSelectionDialog
                        .newInstanceForTrackSelector(player?.trackSelector()!!) { dialog: DialogInterface ->
                            onTrackDialogDismissed(dialog)
                        }
                        .show(supportFragmentManager, null)
                }
            }
        } else if (view == binding.includeController.btnRatioPlayer) {
            val device = CastUtils.mCurrentDevice
            if (device != null && device.isConnected) {
                showCastingToast()
                return
            }
            // Cycles fill, fit, zoom, fixed width and fixed height
            when (ratioMode) {
                1 -> {
                    showRatioLabel("Fill")
                    playerView?.resizeMode = 3
                    player?.setVideoScalingMode(2)
                    ratioMode = 2
                }

                2 -> {
                    showRatioLabel("Fit")
                    playerView?.resizeMode = 0
                    player?.setVideoScalingMode(1)
                    ratioMode = 3
                }

                3 -> {
                    showRatioLabel("Zoom")
                    playerView?.resizeMode = 4
                    player?.setVideoScalingMode(2)
                    ratioMode = 4
                }

                4 -> {
                    showRatioLabel("Fit Width")
                    playerView?.resizeMode = 1
                    player?.setVideoScalingMode(2)
                    ratioMode = 5
                }

                5 -> {
                    showRatioLabel("Fit Height")
                    playerView?.resizeMode = 2
                    player?.setVideoScalingMode(2)
                    ratioMode = 1
                }
            }
        } else if (view == binding.includeController.btnEpisodePlayer) {
            // Switches the overlay to the season and episode grids; the season grid fills only
            // when the session has a season list.
            setControlsMode(true)
            val seasons = sessionData().mediaInfo?.seriesInfoModel?.seasonList
            if (seasons != null) showSeasons(seasons)
        } else if (view == binding.btnReportPlayer) {
            // A movie is reported by content alone. An episode adds a label such as "Show > S1 >
            // E3:Pilot" and the episode id, using the series name when the episode title is blank.
            if (streamType == PSStreamType.VOD) {
                ReportDialog
                    .newInstance(
                        model.contentId(),
                        MediaType.MOVIE.value,
                        model.contentName()
                    )
                    .show(supportFragmentManager, ReportDialog.TAG)
            } else {
                val episodeTitle = currentEpisode?.episodeNameTitle.toDisplayText().trim()
                    .ifEmpty { currentEpisode?.seriesName.toDisplayText() }
                ReportDialog
                    .newInstance(
                        model.contentId(),
                        MediaType.SERIES.value,
                        "${model.contentName()} > S${currentEpisode?.season} > E${currentEpisode?.episode_num}:$episodeTitle",
                        currentEpisode?.id
                    )
                    .show(supportFragmentManager, ReportDialog.TAG)
            }
        } else if (view == binding.btnCasting) {
            // Connecting to a device in the dialog starts casting the current url, and
            // disconnecting stops it.
            val dialog = CastingDeviceDialog(true)
            dialog.setConnectedListener(object : CastConnectedListener {
                override fun onConnected(device: ConnectableDevice) {
                    startCasting()
                }

                override fun onDisconnected() {
                    stopCasting()
                }
            })
            dialog.show(supportFragmentManager, "CastingDeviceDialog")
        }
    }

    private fun toggleFavourite(isFavNew: Boolean) {
        // The button only changes when changeFavourite reports that the change went through, so a
        // failed or blocked change leaves it as it was.
        if (changeFavourite(model, streamType, isFavNew, sessionData().isBlocked)) {
            binding.includeController.btnFavoritePlayer.isSelected = isFavNew
        }
    }

    /**
     * Sets the icon from the local player's state; while casting, ResponseHandler sets the icon
     * through updatePlayIcon instead.
     */
    fun updatePlayPauseIcon() {
        if (player?.isPlaying() == true) {
            binding.btnPlayPausePlayer.setImageResource(R.drawable.ic_pause)
        } else if (player?.isPlaying() != true) {
            binding.btnPlayPausePlayer.setImageResource(R.drawable.ic_play)
        }
    }

    /**
     * Every call restarts the 3 second countdown, so quick repeated presses keep the label on
     * screen.
     */
    private fun showRatioLabel(msg: String) {
        binding.txtRatioPlayer.visibility = View.VISIBLE
        binding.txtRatioPlayer.text = msg
        hideTextHandler.removeCallbacks(hideTextRunnable)
        hideTextHandler.postDelayed(hideTextRunnable, 3000)
    }

    /**
     * true swaps the normal controls for the season and episode grids, and false restores them and
     * focuses play/pause. The title swap only applies when no logo image is shown.
     */
    private fun setControlsMode(epi: Boolean) {
        val v2i = if (epi) View.VISIBLE else View.GONE // for seasons & episodes
        val v3i = if (!epi) View.VISIBLE else View.GONE // for others

        binding.vgvSeasons.visibility = v2i
        binding.vgvEpisodes.visibility = v2i

        binding.includeController.root.visibility = v3i
        binding.seekerExo.visibility = v3i
        binding.txtDivider.visibility = v3i
        binding.seekPositionExo.visibility = v3i
        binding.seekDurationExo.visibility = v3i
        binding.btnPlayPausePlayer.visibility = v3i
        binding.btnRewindPlayer.visibility = v3i
        binding.btnForwardPlayer.visibility = v3i
        binding.btnReportPlayer.visibility = v3i
        binding.txtReport.visibility = v3i
        binding.btnCasting.visibility = v3i // casting icon
        if (binding.includeMovieSeriesDesc.logoImage.visibility != View.VISIBLE) {
            binding.includeMovieSeriesDesc.txtTitle.visibility = v3i
            binding.includeMovieSeriesDesc.txtTitleEllipse.visibility = if (epi) View.VISIBLE else View.GONE
        }

        if (!epi) {
            binding.btnPlayPausePlayer.requestFocus()
        }
    }

    private fun hideRatioLabelTask() {
        binding.txtRatioPlayer.text = ""
        binding.txtRatioPlayer.visibility = View.INVISIBLE
    }

    /**
     * Pauses both the view and the player. startCasting calls it so the local copy does not play
     * alongside the cast.
     */
    private fun pausePlayback() {
        playerView?.onPause()
        player?.pause()
    }

    /**
     * While a cast device is connected the local player is not touched: command 2 is sent when the
     * cast is playing and command 1 otherwise, and the icon changes when ResponseHandler gets the
     * reply. Without a device it toggles the local player and updates the icon immediately.
     */
    private fun togglePlayPause() {
        val device = CastUtils.mCurrentDevice
        if (device != null && device.isConnected) {
            if (isCastPlaying) {
                sendToService(2, null)
                return
            }
            sendToService(1, null)
            return
        }
        if (player?.isPlaying() == true) player?.pause() else player?.resume()
        updatePlayPauseIcon()
    }

    private fun updatePlayIcon(isPlaying: Boolean) {
        if (isPlaying) {
            binding.btnPlayPausePlayer.setImageResource(R.drawable.ic_pause)
        } else {
            binding.btnPlayPausePlayer.setImageResource(R.drawable.ic_play)
        }
    }

    /**
     * The icon reflects the shared device state, not just this screen's own fields.
     */
    private fun updateCastIcon() {
        val device = CastUtils.mCurrentDevice
        if (device != null && device.isConnected) {
            binding.btnCasting.setImageResource(R.drawable.ic_cast_connected)
        } else {
            binding.btnCasting.setImageResource(R.drawable.ic_cast)
        }
    }

    /**
     * Hands playback to the selected cast device. It locks the seek bar, cancels the pending seek
     * refresh, shows the casting banner and pauses local playback. If the connection service is
     * already running it binds through castServiceConnection; otherwise sendCastItem starts and
     * binds the service. In both cases the item goes out once the service connects.
     */
    private fun startCasting() {
        disableSeek()
        castingStarted = true
        seekHandler?.removeCallbacks(seekRunnable)
        binding.linearCasting.visibility = View.VISIBLE
        pausePlayback()
        castCapability = CastUtils.mCurrentDevice.getCapability(MediaPlayer::class.java)
        if (CastUtils.mCurrentDevice.isConnected) {
            val running = isServiceRunning(ConnectionService::class.java)
            if (running) {
                AppLogger.e("serviceStatus1234_isServiceRunning", "ifffff")
                val castIntent = Intent(appContext(), ConnectionService::class.java)
                if (!serviceBound) boundConnection = castServiceConnection
                // With flags 0 the bind does not create the service, which is why this path is
                // only taken when the service is already running.
                if (!serviceBound) appContext().bindService(
                    castIntent,
                    castServiceConnection,
                    0
                )
                try {
                    connectedDevice = CastUtils.mCurrentDevice
                } catch (e: Exception) {
                    e.localizedMessage
                }
            } else {
                AppLogger.e("serviceStatus1234_isServiceRunning", "elseeee")
                AppLogger.e("serviceStatus1234_running", "stopping")
                connectedDevice = CastUtils.mCurrentDevice
                updateCastIcon()
            }
            // While attaching, castServiceConnection sends the item once connected.
            if (!running || serviceBound) {
                val model = CastMediaItemModel("", playerModel?.url.toString())
                sendCastItem(model, listOf(model), 0)
            }
        }
    }

    /**
     * Returns control from the cast device. It unlocks seeking, hides the banner, schedules a seek
     * refresh, sends the stop command 3 to the service, disconnects the device if it is still
     * connected, and clears the shared device and item. This method does not resume the local
     * player.
     */
    private fun stopCasting() {
        castingStarted = false
        enableSeek()
        binding.linearCasting.visibility = View.GONE
        val castDevice = CastUtils.mCurrentDevice
        CastUtils.mCurrentDevice = null
        seekHandler?.postDelayed(seekRunnable, 200)
        sendToService(3, null)
        val device = castDevice
        if (device != null && device.isConnected) {
            device.disconnect()
            CastUtils.mCurrentDevice = null
        }
        CastUtils.mCurrentDevice = null
        CastUtils.modelPlay = null
        updateCastIcon()
    }

    /**
     * If a cast device is already connected when the screen opens, playback goes straight to it,
     * with no history lookup and no local playback. Otherwise movies look history up by stream id
     * and series by series id. Either way the result starts local playback, and any other stream
     * type plays nothing.
     */
    private fun checkHistory() {
        val device = CastUtils.mCurrentDevice
        if (device != null && device.isConnected) {
            startCasting()
            return
        }

        if (streamType == PSStreamType.VOD) {
            PurpleSDK.db.history().getHistoryByStreamId(streamId) { history: HistoryModel? ->
                applyHistoryOf(history)
            }
        } else if (streamType == PSStreamType.SERIES) {
            PurpleSDK.db.history().getHistoryBySeriesId(seriesId) { history: HistoryModel? ->
                applyHistoryOf(history)
            }
        }
    }

    /**
     * Keeps the row's uid so later saves update that row instead of inserting a second one; a
     * missing row still starts playback.
     */
    private fun applyHistoryOf(history: HistoryModel?) {
        history?.let {
            historyUid = it.uid
            applyHistory(it)
        } ?: applyHistory(null)
    }

    /**
     * Starts local playback of playerModel's url, as a file URI for downloads, creating the player
     * first if needed. It then may resume from history and wires up the seek bar. Nothing happens
     * when playerModel or its url is null.
     */
    private fun applyHistory(history: HistoryModel?) {
        binding.textError.visibility = View.GONE
        val model = playerModel
        if (model != null) {
            HashMap<String, String?>().put("User-Agent", PrefsStore.getString(PrefKeys.KEY_ACTIVATE_DEVICE_CODE))
            val url = model.url
            if (url != null) {
                playName = model.title ?: ""
                playerView?.visibility = View.VISIBLE
                if (player == null) {
                    initPlayer()
                }
                binding.btnPlayPausePlayer.requestFocus()
                if (fromDownload) {
                    player?.play(Uri.fromFile(File(url)).toString())
                } else {
                    player?.play(url)
                }
                if (continueWatch && history != null && player != null && !resumedFromHistory) {
                    // Resume a little before the saved position
                    if (!history.current_length.isNullOrEmpty() && history.current_length.toLongOrZero() > 2000) {
                        resumedFromHistory = true
                        player?.seekTo(history.current_length!!.toLong() - 2000)
                        seekHandler?.removeCallbacks(seekRunnable)
                        seekHandler?.postDelayed(seekRunnable, 200L)
                    }
                }
                // Only moves made by the user seek. Progress set by the timer or by the cast
                // service reports fromUser false and is ignored. Each user move reposts
                // seekRunnable, so the label catches up 200 ms after the last move.
                binding.seekerExo.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        if (fromUser) {
                            player?.seekTo(progress.toLong())
                            seekHandler?.removeCallbacks(seekRunnable)
                            seekHandler?.postDelayed(seekRunnable, 200L)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                })
            }
        }
    }

    /**
     * Saves the watch position before running next; every exit and episode change goes through
     * here. Nothing is written until both lengths are known. Then the existing row is updated with
     * the current position, or a new row is built from the session and stream details and
     * inserted. next is passed as the store's completion callback, and with nothing to save it
     * runs at once.
     */
    private fun runAfterSave(next: () -> Unit) {
        if (totalLength.isNotEmpty() && !currentLength.equals(
                "",
                ignoreCase = true
            )
        ) {
            if (historyUid != -1L) {
                PurpleSDK.db.history().updateMovieSeriesHistory(
                    historyUid,
                    currentLength,
                    watchStartedAt,
                    streamId
                ) { next() }
            } else {
                val history = HistoryModel()
                // A session without connection info stores 0 as the connection id.
                history.connectionId = sessionData().connectionInfo?.uid ?: 0
                history.stream_type = streamType
                history.stream_id = streamId
                history.series_id = seriesId
                history.play_name = playName
                history.first_watch_at = watchStartedAt
                history.last_watch_at = watchStartedAt
                history.total_length = totalLength
                history.current_length = currentLength
                history.player_type = PSPlayerType.EXO.name
                history.categoryId = playerModel?.categoryId
                history.playing_url = playerModel?.url
                PurpleSDK.db.history().insert(history) { next() }
            }
        } else {
            next()
        }
    }

    /**
     * Starts a new PlayerActivity for the given episode and finishes this one instead of switching
     * the source in place. The intent carries the same stream type, the episode's index in the
     * session list, and a player model with the series name and an episode url built from the
     * episode id and container extension. For a non-series model the player model is null, so the
     * new screen plays nothing.
     */
    private fun playEpisode(episodes: Episodes?) {
        if (episodes == null) {
            showToastRes(R.string.episode_not_found)
            return
        }

        val i = Intent(this, PlayerActivity::class.java)
        val nextPlayerModel = (model as? SeriesModel)?.let {
            PlayerModel(
                it.name,
                PurpleSDK.getSeriesEpisodeUrl(episodes.id, episodes.container_extension),
                "Player",
                streamType.name,
                playerModel?.categoryId
            )
        }

        i.putExtra("STREAM_TYPE", streamType)
        // An episode missing from the session list gets index -1, so the new screen's bounds check
        // leaves its current episode unset.
        i.putExtra("EPISODE_NO", sessionData().mediaInfo?.seriesInfoModel?.episodesList?.indexOf(episodes))
        i.putExtra("PLAYER_MODEL", nextPlayerModel)

        startActivity(i)
        finish()
    }

    /**
     * Clears the dialog flag so the overlay can be shown and hidden again, and returns focus to
     * the dummy view.
     */
    private fun onTrackDialogDismissed(dialog: DialogInterface) {
        trackDialogOpen = false
        binding.dummyPlayerView.requestFocus()
    }

    /**
     * Starts the service as a started service so it keeps running apart from this binding, then
     * binds through serviceConnection unless already bound. That connection sends the current item
     * once it is connected.
     */
    private fun startConnectionService() {
        AppLogger.e("test12341231_onServiceStart", "onServiceStart")
        val intent = Intent(appContext(), ConnectionService::class.java)
        appContext().startService(intent)
        if (!serviceBound) boundConnection = serviceConnection
        if (!serviceBound) appContext().bindService(
            intent, serviceConnection, 0
        )
    }

    /**
     * Does nothing without a selected cast device. If no service is connected or bound, it only
     * starts the service, and the item is sent from the connection callback. Otherwise it sets the
     * playlist directly and sends command 7 with the item.
     */
    private fun sendCastItem(
        model: CastMediaItemModel,
        models: List<CastMediaItemModel>,
        startPosition: Int
    ) {
        if (CastUtils.mCurrentDevice != null) {
            if (connectionService == null && !serviceBound) {
                AppLogger.e("serviceStatus1234_mService", "mService")
                startConnectionService()
            } else {
                AppLogger.e("serviceStatus1234_else", "else")
                connectionService?.setPlaylist(model, models, startPosition)
                sendToService(7, model)
            }
        }
    }

    /**
     * Hides the panel and sets the flag so the same countdown does not show it again.
     */
    private fun onNextEpisodeDismissed(v: View) {
        binding.clNextEpisode.visibility = View.GONE
        nextEpisodeDismissed = true
    }

    /**
     * Saves the current position before switching; nextEpisode was captured when the panel was
     * filled in.
     */
    private fun onNextEpisodeClicked(nextEpisode: Episodes, v: View) {
        runAfterSave { playEpisode(nextEpisode) }
    }

    /**
     * Shows the next-episode panel in the last seconds of a series episode, while the player is
     * playing and a later episode exists. With auto-play on, the label counts down; with it off,
     * it only names the next episode. The panel is filled in and focused the first time in a
     * countdown and not again after Cancel; outside the window it is hidden and the Cancel flag is
     * reset.
     */
    private fun refreshNextEpisode() {
        if (streamType == PSStreamType.SERIES) {
            if (player?.isPlaying() == true) {
                val remaining = player!!.remainingTime() / 1000
                val nextIndex = episodeIndex + 1

                // Integer division sets the window. For example, 10,900 ms remaining gives 10 and
                // shows the panel, while 11,000 ms gives 11 and does not; 7,400 ms gives 7, shown
                // as "00:07".
                if (remaining in 0L..10L && episodes.size > nextIndex && nextIndex >= 0) {
                    binding.tvNextEpisodePlayIn.text =
                        if (PrefsStore.getBoolean(PrefKeys.KEY_IS_AUTO_PLAY_SERIES, true)) {
                            buildSpannedString {
                                color(getColorCompat(R.color.next_episode_label)) {
                                    append(resources.getString(R.string.next_episode_in))
                                }
                                color(getColorCompat(R.color.next_episode_time)) {
                                    append("  " + formatTime(remaining * 1000))
                                }
                            }
                        } else {
                            resources.getString(R.string.next_episode)
                        }
                    if (binding.clNextEpisode.visibility != View.VISIBLE && !nextEpisodeDismissed) {
                        binding.clNextEpisode.visibility = View.VISIBLE

                        val nextEpisode = episodes[nextIndex]
                        // Hides the overlay at once so it does not sit over the panel. Because the
                        // panel is now visible, hideControls moves focus to Watch Now.
                        scheduleHideControls(0L)
                        binding.btnWatchNow.requestFocus()
                        binding.txtEpisodeNo.text =
                            nextEpisode.episode_num?.toIntOrNull()?.toDisplayNumber()
                        binding.txtEpisodeTitle.text = String.format(
                            Locale.ENGLISH,
                            "S%sE%s - %s",
                            nextEpisode.season,
                            nextEpisode.episode_num,
                            nextEpisode.episodeNameTitle.toDisplayText().trim()
                                .ifEmpty { nextEpisode.seriesName.toDisplayText() }
                        )
                        binding.txtEpisodeDesc.text = nextEpisode.plot.toDisplayText()
                        binding.imgEpisodePoster.loadImage(
                            nextEpisode.movie_image,
                            placeholderRes = R.drawable.episode_placeholder,
                            cornerRadius = dimenPx(R.dimen.episode_corner_radius)
                        )
                        binding.btnCancel.setOnClickListener { onNextEpisodeDismissed(it) }
                        binding.btnWatchNow.setOnClickListener { onNextEpisodeClicked(nextEpisode, it) }
                    }
                } else {
                    nextEpisodeDismissed = false
                    binding.clNextEpisode.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The order of steps matters. playerView must be set before initPlayer attaches the player to
     * it. streamId, seriesId, playName and currentEpisode must be filled before checkHistory uses
     * them for the lookup, for playback and for later saves.
     */
    private fun setupUi() {
        scheduleHideControls(3000)
        // The cast button is offered only on mobile.
        binding.btnCasting.visibility = if (sessionData().isMobile) View.VISIBLE else View.GONE

        playerView = binding.exoPlayer
        binding.textError.visibility = View.GONE

        binding.clController.visibility = View.VISIBLE // controls visible by default
        binding.clNextEpisode.visibility = View.GONE
        binding.includeController.btnEpgPlayer.visibility = View.GONE

        binding.btnReportPlayer.visibility = if (fromDownload) View.GONE else View.VISIBLE
        binding.txtReport.visibility = if (fromDownload) View.GONE else View.VISIBLE

        binding.dummyPlayerView.setOnClickListener(this)
        binding.dummyPlayerView.requestFocus()

        // Populate based on the model type
        when (val current = model) {
            is VodModel -> {
                streamId = current.stream_id ?: ""
                playName = current.name ?: ""

                // Hide episode buttons
                binding.includeController.btnEpisodePlayer.visibility = View.GONE
                binding.includeController.btnNextEpisodePlayer.visibility = View.GONE
                binding.includeController.btnFavoritePlayer.isSelected = current.favourite
                binding.includeMovieSeriesDesc.bindVod(current)
                binding.includeMovieSeriesDesc.bindMediaInfo(sessionData().mediaInfo)
            }

            is SeriesModel -> {
                seriesId = current.series_id ?: ""
                binding.includeMovieSeriesDesc.bindSeries(current)
                binding.includeMovieSeriesDesc.bindMediaInfo(sessionData().mediaInfo)

                binding.includeController.btnEpisodePlayer.visibility = View.VISIBLE
                // Shown only when a later episode exists. For example, with 10 episodes, index 8
                // shows it because 9 > 8, and index 9 hides it.
                binding.includeController.btnNextEpisodePlayer.visibility =
                    if (episodes.size - 1 > episodeIndex) View.VISIBLE
                    else View.GONE
                binding.includeController.btnFavoritePlayer.isSelected = current.favourite

                val episodesList = sessionData().mediaInfo?.seriesInfoModel?.episodesList
                if (episodesList != null) {
                    // An out-of-range index leaves currentEpisode null. The playing-episode label,
                    // the episode stream id and the air date lookup then stay unset.
                    if (episodesList.size > episodeIndex && episodeIndex >= 0) {
                        currentEpisode = episodesList[episodeIndex]

                        playName = currentEpisode?.title ?: ""
                        streamId = currentEpisode?.id ?: ""

                        binding.includeMovieSeriesDesc.txtPlayingEpisode.text = String.format(
                            Locale.ENGLISH,
                            "S%sE%s - %s",
                            currentEpisode?.season,
                            currentEpisode?.episode_num,
                            currentEpisode?.episodeNameTitle.toDisplayText().trim()
                                .ifEmpty { currentEpisode?.seriesName.toDisplayText() }
                        )
                        binding.includeMovieSeriesDesc.txtPlayingEpisode.visibility = View.VISIBLE
                    }
                    tmdbSearchViewModel.search(PSStreamType.SERIES, current.name)
                }
            }
        }

        initPlayer()
        // Marks when this viewing began, just before history is read and playback starts.
        watchStartedAt = System.currentTimeMillis().toString()
        checkHistory()
    }

    /**
     * Sets the duration label, the divider and the saved total length like initPlaybackUi does,
     * without the seek bar range or the timer. player must not be null when this runs.
     */
    fun initDurationLabels() {
        binding.seekDurationExo.text = formatTime(player!!.duration())
        binding.txtDivider.text = " - "
        saveTotalLength(player!!.duration())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PlayerEpisodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Extras must be read before setupUi, which depends on episodeIndex, streamType,
        // fromDownload and playerModel.
        readIntentExtras()
        setupUi()
        bindClickListeners()
        observeTmdb()

        // With the overlay up, back first leaves the season and episode mode when both grids are
        // visible, and otherwise hides the overlay. With the overlay hidden, back saves the
        // position and then closes the screen.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.clController.visibility == View.VISIBLE) {
                    if (binding.vgvSeasons.visibility == View.VISIBLE &&
                        binding.vgvEpisodes.visibility == View.VISIBLE
                    ) {
                        setControlsMode(false)
                        hideControls(false)
                        return
                    }
                    hideControls()
                } else {
                    runAfterSave { finish() }
                }
            }
        })
    }

    /**
     * Unbinds whichever connection was used, ignoring an error if it is already unbound, then
     * releases the player. The connection service itself is not stopped here.
     */
    override fun onDestroy() {
        boundConnection?.let {
            try {
                appContext().unbindService(it)
            } catch (e: Exception) {
                e.localizedMessage
            }
        }
        boundConnection = null
        serviceBound = false
        releasePlayer()
        super.onDestroy()
    }

    /**
     * Cancels every pending runnable and the timer first, so none of them runs against a released
     * player, then releases the player and detaches it from the view.
     */
    private fun releasePlayer() {
        seekHandler?.removeCallbacks(seekRunnable)
        controllerHandler.removeCallbacks(hideControllerRunnable)
        hideTextHandler.removeCallbacks(hideTextRunnable)
        disposeProgressTimer()
        player?.release()
        player = null
        playerView = null
        binding.exoPlayer.player = null
    }

    override fun finish() {
        // Pausing here stops playback as soon as the screen starts closing rather than when it is
        // torn down.
        player?.pause()
        super.finish()
    }

    /**
     * Clears the label on every focus change, then, for the listed controller buttons, sets it and
     * places it under the newly focused one. Any other view leaves it empty.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        showFocusLabel(null, "")

        if (hasFocus && v != null) {
            when (v) {
                binding.includeController.btnFavoritePlayer -> {
                    showFocusLabel(v, resources.getString(R.string.favorite))
                }

                binding.includeController.btnEpisodePlayer -> {
                    showFocusLabel(v, resources.getString(R.string.episode))
                }

                binding.includeController.btnSubtitlePlayer -> {
                    showFocusLabel(v, resources.getString(R.string.subtitle))
                }

                binding.includeController.btnRatioPlayer -> {
                    showFocusLabel(v, resources.getString(R.string.ratio))
                }

                binding.includeController.btnAudioPlayer -> {
                    showFocusLabel(v, resources.getString(R.string.audio))
                }

                binding.includeController.btnNextEpisodePlayer -> {
                    showFocusLabel(v, resources.getString(R.string.next_episode))
                }
            }
        }
    }

    /**
     * Places the label under the given view by constraining both its start and its end to that
     * view's id; a null view only changes the text.
     */
    private fun showFocusLabel(view: View?, str: String) {
        binding.includeController.txtFocusName.text = str
        if (view != null) {
            val layoutParams =
                binding.includeController.txtFocusName.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.startToStart = view.id
            layoutParams.endToEnd = view.id
            binding.includeController.txtFocusName.layoutParams = layoutParams
        }
    }

    /**
     * While the next-episode panel is up, only left and right are acted on, moving between Cancel
     * and Watch Now. Every key that reaches this method is then consumed by returning true.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event == null || event.action != KeyEvent.ACTION_DOWN) {
            return super.onKeyDown(keyCode, event)
        }

        if (binding.clNextEpisode.visibility == View.VISIBLE) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (binding.btnCancel.hasFocus()) {
                        binding.btnWatchNow.requestFocus()
                    }
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (binding.btnWatchNow.hasFocus()) {
                        binding.btnCancel.requestFocus()
                    }
                }
            }
            return true
        }
        // Left and right seek only while the overlay is hidden, leaving them free for moving focus
        // when it is shown; the media rewind and fast-forward keys always seek. Afterwards every
        // key still goes to the default handling.
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (binding.clController.visibility != View.VISIBLE) player?.rewind()
            }

            KeyEvent.KEYCODE_MEDIA_REWIND -> {
                player?.rewind()
            }

            KeyEvent.KEYCODE_DPAD_CENTER -> {
                toggleControllerVisibility()
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (binding.clController.visibility != View.VISIBLE) player?.fastForward()
            }

            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                player?.fastForward()
            }

            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                togglePlayPause()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Pausing on leaving the foreground keeps audio from continuing behind another screen.
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        val pv = playerView
        // Resumes only when both the view and the player exist; after releasePlayer nothing
        // happens.
        if (pv != null && player != null) {
            pv.onResume()
            player?.resume()
        }
    }

    override fun onStart() {
        super.onStart()
        // Starts the SDK's player event; onStop ends it with the stream and player type.
        PurpleSDK.countly.startEvent(PSEventName.PLAYER.name)
    }

    /**
     * Leaving the foreground saves the watch position (unless already finishing), then ends this
     * player. finish pauses first, and onDestroy releases the player later.
     */
    override fun onStop() {
        super.onStop()
        PurpleSDK.countly.endPlayerEvent(streamType, PSPlayerType.EXO)

        player?.pause()
        if (isFinishing) finish() else runAfterSave { finish() }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Any key press or touch pushes back the auto-hide while the overlay is visible.
        if (binding.clController.visibility == View.VISIBLE) {
            scheduleHideControls()
        }
    }

    companion object {
        /**
         * Plays the chosen episode once the position of the current one is saved.
         */
        @JvmStatic
        fun playEpisode(activity: PlayerActivity, episode: Episodes?) {
            activity.runAfterSave { activity.playEpisode(episode) }
        }
    }
}
