package com.galvalio.purpleneu.player

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.leanback.widget.VerticalGridView
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.galvalio.purpleneu.report.ReportDialog
import io.device.neun.PlayerModel
import io.device.neun.PlayerManager
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import com.galvalio.purpleneu.dashboard.settings.fragments.StreamFormatSettingFragment
import org.junit.Assert.assertFalse
import android.view.ViewGroup
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.galvalio.purpleneu.utils.dialogs.TrackSelectionDialog
import com.google.android.exoplayer2.C
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import com.galvalio.purpleneu.services.CastDeviceSearchServices
import com.galvalio.purpleneu.utils.dialogs.casting.CastingDeviceDialog
import com.google.gson.JsonParser
import io.device.neun.MediaType
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import android.widget.TextView
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.galvalio.purpleneu.epgguide.item.ProgramGuideItemView
import com.galvalio.purpleneu.utils.AppData
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import io.device.neun.R
import io.device.neun.Screens
import io.device.neun.StandInUser
import org.junit.AfterClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import standin.StandIns

@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    companion object {
        private lateinit var servers: StandIns

        @JvmStatic
        @BeforeClass
        fun startServers() {
            servers = StandIns.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServers() = servers.stop()
    }

    @Before
    fun logIn() {
        Screens.online(app)
        StandInUser.logIn(servers, "demo", "demo123", "482913")
    }

    @After
    fun leave() = StandInUser.leave()

    private val appData get() = GlobalContext.get().get<AppData>()

    private fun start(screen: String, extras: Intent.() -> Unit = {}) =
        Screens.start(Intent().setClassName(app, "com.galvalio.purpleneu.$screen").apply(extras))

    private fun open(screen: String, extras: Intent.() -> Unit = {}): Activity = start(screen, extras).get()

    private fun playerOf(activity: Activity): Player = activity.findViewById<StyledPlayerView>(R.id.exoPlayer).player!!

    /** The movie Harbour Lights in the player, as its detail page opens it. */
    private fun harbourLights(): Activity = harbourLightsScreen().get()

    private fun harbourLightsScreen(): ActivityController<out Activity> {
        appData.selectedModel = VodModel(stream_id = "201", name = "Harbour Lights", container_extension = "mp4", category_id = "10")
        return start("player.PlayerActivity") {
            putExtra("STREAM_TYPE", PSStreamType.VOD)
            putExtra("PLAYER_MODEL", PlayerModel("Harbour Lights", "${servers.iptvUrl()}/movie/demo/demo123/201.mp4", "Player", "VOD", "10"))
        }
    }

    @Test
    fun aCatchUpProgrammePlaysFromTheProvidersArchive() {
        appData.selectedModel = LiveChannelModel(stream_id = "101", name = "UK News 24", num = 1)
        // A programme of the archived channel, as the catch-up screen hands it on
        @Suppress("UNCHECKED_CAST")
        val archive = StandInUser.await { done ->
            PurpleSDK.getCatchup("101").onCatchupResponse(done).onError(done).execute()
        } as HashMap<String, ArrayList<CatchupShowModel>>
        val show = archive.values.flatten().first()
        val player = open("player.LiveTVPlayerActivity") {
            putExtra("IS_CATCHUP", true)
            putExtra("CATCHUP_MODEL", Gson().toJson(show))
        }
        StandInUser.until("playing") { playerOf(player).playbackState >= Player.STATE_READY }
        assertEquals(show.programTitle, player.findViewById<TextView>(R.id.txtTitle).text.toString())
    }

    @Test
    fun aLiveChannelPlaysFromTheProvider() {
        appData.selectedModel = LiveChannelModel(stream_id = "101", name = "UK News 24", num = 1)
        val player = open("player.LiveTVPlayerActivity")
        StandInUser.until("playing") { playerOf(player).playbackState >= Player.STATE_READY }
        assertEquals(2000L, playerOf(player).duration)
        // the played channel is the live "Recently Watched"
        var played: List<HistoryModel>? = null
        PurpleSDK.db.history().getLastPlayedList(PSStreamType.LIVE) { played = it }
        StandInUser.until("history") { played?.map { it.stream_id } == listOf("101") }
    }

    @Test
    fun aLiveChannelPlaysAsHlsInTheM3u8Format() {
        PrefsStore.put(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "m3u8")
        appData.selectedModel = LiveChannelModel(stream_id = "101", name = "UK News 24", num = 1)
        val player = open("player.LiveTVPlayerActivity")
        StandInUser.until("playing") { playerOf(player).playbackState >= Player.STATE_READY }
        assertEquals("${servers.iptvUrl()}/live/demo/demo123/101.m3u8", playerOf(player).currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(2000L, playerOf(player).duration)
    }

    @Test
    fun theStreamFormatPagesBufferAndRetrySettingsReachThePlayer() {
        // A 20 s buffer and no endless retries, chosen on the page
        val page = StreamFormatSettingFragment.create()
        val screen = host()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.requireView().findViewById<View>(R.id.layout_exo_buffer_20).performClick()
        page.requireView().findViewById<View>(R.id.layout_exo_retry_auto_infinite).performClick()
        val buffer = PlayerManager().apply { createPlayer(screen, StyledPlayerView(screen)) }.loadControl!!
        assertTrue(buffer.shouldContinueLoading(0, 19_000_000, 1f))
        assertFalse(buffer.shouldContinueLoading(0, 20_000_000, 1f))

        // A channel that the provider doesn't have: five retries, then the error (the clock runs
        // fast through ExoPlayer's own waits between loads)
        appData.selectedModel = LiveChannelModel(stream_id = "999", name = "Gone", num = 99)
        val player = open("player.LiveTVPlayerActivity")
        StandInUser.until("error") {
            ShadowSystemClock.advanceBy(Duration.ofMillis(200))
            player.findViewById<View>(R.id.textError).visibility == View.VISIBLE
        }
        assertEquals("Please wait we are trying (5) to play channel", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aMovieSentToTheBackgroundSavesItsWatchPosition() {
        // The line as the start saves it, which the history is kept by
        appData.saveConnectionInfo(PurpleSDK.getConnection()!!)
        val screen = harbourLightsScreen()
        val player = screen.get()
        StandInUser.until("playing") { playerOf(player).playbackState >= Player.STATE_READY }
        // The viewer moves along the seek bar (under Robolectric the clip plays out at once, before
        // a progress tick could store its position), then sends the player to the background
        player.findViewById<SeekBar>(R.id.seekerExo).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        screen.pause().stop()
        StandInUser.until("closed") { player.isFinishing }
        val saved = StandInUser.await { done -> PurpleSDK.db.history().getHistoryByStreamId("201") { done(it) } } as HistoryModel?
        assertEquals("2000", saved?.total_length)
        assertTrue(saved!!.current_length!!.toLong() > 0)
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    fun atTheStartsScreenSizeThePlayersOptionRowIsOnTheScreen() {
        val player = harbourLights()
        shadowOf(Looper.getMainLooper()).idle()
        // The controller shows at the start
        for (id in listOf(R.id.btnFavoritePlayer, R.id.btnSubtitlePlayer, R.id.btnAudioPlayer, R.id.btnRatioPlayer, R.id.btnPlayPausePlayer)) {
            assertTrue(player.resources.getResourceEntryName(id), Screens.wholeOnScreen(player.findViewById(id)))
        }
    }

    private fun urlOf(intent: Intent) = intent.getParcelableExtra("PLAYER_MODEL", PlayerModel::class.java)!!.url

    private fun next(screen: Activity): Intent {
        StandInUser.until("the next player") { shadowOf(screen).peekNextStartedActivity() != null }
        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun anEpisodePlaysOnIntoTheNextAndThePickerPlaysTheChosenOne() {
        // The first episode of a series, opened from its detail page
        appData.selectedModel = SeriesModel(series_id = "301", name = "The Valley", category_id = "20")
        val detail = open("details.MovieSeriesDetailActivity") { putExtra("STREAM_TYPE", PSStreamType.SERIES) }
        val list = detail.findViewById<VerticalGridView>(R.id.episodes_grid)
        StandInUser.until("episodes") { list.childCount == 2 }
        list.getChildAt(0).findViewById<View>(R.id.layoutPoster).performClick()
        try {
            // The player checks for the end on its 500 ms progress ticks. Under Robolectric the 2 s
            // clip plays out at once, so once it plays the clock moves to its last moment and a
            // tick comes.
            val ticks = TestScheduler()
            RxJavaPlugins.setComputationSchedulerHandler { ticks }
            RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
            val opening = Robolectric.buildActivity(PlayerActivity::class.java, next(detail)).create()
            val first = opening.get()
            playerOf(first).addListener(object : Player.Listener {
                override fun onEvents(player: Player, events: Player.Events) {
                    if (!player.isPlaying) return
                    ShadowSystemClock.advanceBy(Duration.ofMillis((player.duration - 200 - player.currentPosition).coerceAtLeast(0)))
                    ticks.advanceTimeBy(500, TimeUnit.MILLISECONDS)
                }
            })
            opening.start().postCreate(null).resume().visible()

            // At its end the next episode plays
            val second = next(first)
            assertEquals("${servers.iptvUrl()}/series/demo/demo123/4002.mp4", urlOf(second))
            val player = Screens.start(second).get()
            StandInUser.until("playing") { playerOf(player).playbackState >= Player.STATE_READY }

            // The picker lists the seasons and each season's episodes; the chosen one plays
            player.findViewById<View>(R.id.btnEpisodePlayer).performClick()
            val seasons = player.findViewById<RecyclerView>(R.id.vgvSeasons)
            val episodes = player.findViewById<RecyclerView>(R.id.vgvEpisodes)
            StandInUser.until("seasons") { seasons.childCount == 2 && episodes.childCount == 2 }
            seasons.getChildAt(1).performClick()
            StandInUser.until("season 2") { episodes.childCount == 1 }
            assertEquals("S2E1 - Return", episodes.getChildAt(0).findViewById<TextView>(R.id.txtEpisode).text.toString())
            episodes.getChildAt(0).findViewById<View>(R.id.layoutPoster).performClick()
            val chosen = next(player)
            assertEquals("${servers.iptvUrl()}/series/demo/demo123/4003.mkv", urlOf(chosen))
            assertEquals(2, chosen.getIntExtra("EPISODE_NO", -1))
        } finally {
            RxJavaPlugins.reset()
            RxAndroidPlugins.reset()
        }
    }

    @Test
    fun theAudioTrackIsTurnedOffFromTheTrackDialog() {
        val player = harbourLights() as FragmentActivity
        StandInUser.until("playing") { playerOf(player).playbackState >= Player.STATE_READY }
        player.findViewById<View>(R.id.btnSubtitlePlayer).performClick()
        StandInUser.until("dialog") { player.supportFragmentManager.fragments.any { it is TrackSelectionDialog && it.view != null } }
        val dialog = player.supportFragmentManager.fragments.first { it is TrackSelectionDialog }.requireView()
        val audio = dialog.findViewById<TextView>(R.id.txtAudioSelected)
        assertEquals("Auto", audio.text.toString())
        audio.performClick()
        // None, Auto and the clip's one track
        val tracks = dialog.findViewById<ViewGroup>(R.id.recyclerAudioTrack)
        assertEquals(3, tracks.childCount)
        tracks.getChildAt(0).performClick()
        StandInUser.until("audio off") { playerOf(player).currentTracks.groups.none { it.type == C.TRACK_TYPE_AUDIO && it.isSelected } }
    }

    /** A screen to show the player's dialogs on. */
    private fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun aStreamIsReportedToThePanelWhichRefusesAReportStillOpen() {
        val activity = host()
        ReportDialog.newInstance("201", MediaType.MOVIE.value, "Harbour Lights").show(activity.supportFragmentManager, ReportDialog.TAG)
        StandInUser.until("dialog") { activity.supportFragmentManager.findFragmentByTag(ReportDialog.TAG)?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag(ReportDialog.TAG) as ReportDialog
        val view = dialog.requireView()
        val option = view.findViewById<TextView>(R.id.txtReportOption)
        // The movie issues that the app settings list, the first chosen
        assertEquals("Movie not playing", option.text.toString())
        fun pick(index: Int) {
            option.performClick()
            val issues = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_report_options)
            issues.measure(0, 0)
            issues.layout(0, 0, 400, 400)
            issues.getChildAt(index).performClick()
        }
        // "No sound" for this movie waits on the panel already: the panel's answer shows, the dialog stays
        pick(1)
        view.findViewById<View>(R.id.btnSubmit).performClick()
        StandInUser.until("refusal") { ShadowToast.getTextOfLatestToast() == "You have already reported this issue" }
        assertTrue(dialog.isAdded)

        pick(2)
        view.findViewById<EditText>(R.id.edtDetails).setText("Subtitles are for another film")
        view.findViewById<View>(R.id.btnSubmit).performClick()
        StandInUser.until("sent") { !dialog.isAdded }
        assertEquals(app.getString(R.string.report_submitted), ShadowToast.getTextOfLatestToast())
        val reports = OkHttpClient().newCall(okhttp3.Request.Builder().url("${servers.panelUrl()}/api/reports?user_id=501").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonArray("data") }
        val sent = reports.map { it.asJsonObject }.first { it.get("issue").asString == "Wrong subtitles" }
        assertEquals("Harbour Lights", sent.get("title").asString)
        assertEquals("Subtitles are for another film", sent.get("comment").asString)
        assertEquals("201", sent.get("stream_id").asString)
    }

    @Test
    fun castingFindsNoDeviceAndSaysSo() {
        // The search service binds as the system would
        val service = Robolectric.buildService(CastDeviceSearchServices::class.java).create().startCommand(0, 1).get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CastDeviceSearchServices::class.java), service.onBind(null))
        val activity = host()
        CastingDeviceDialog(true).show(activity.supportFragmentManager, "CastingDeviceDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("CastingDeviceDialog") as CastingDeviceDialog
        // Discovery runs for ten seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        val view = dialog.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.txtNoDevices).visibility)
        assertEquals(0, view.findViewById<RecyclerView>(R.id.rvDevices).adapter!!.itemCount)
    }

    @Test
    fun theLivePlayersGuideShowsTheChannelsCategoryAndAProgrammePlayedThereSwitchesTheChannel() {
        StandInUser.await { done -> PurpleSDK.fetchLiveTv().onResponse(done).onError(done).execute() }
        StandInUser.await { done -> PurpleSDK.fetchEpg().onResponse(done).onError(done).execute() }
        appData.selectedModel = StandInUser.await { done -> PurpleSDK.db.liveTv().getLiveTvByStreamId("101") { done(it) } } as LiveChannelModel
        val player = open("player.LiveTVPlayerActivity") as FragmentActivity
        // The channel has a guide: the programme on air describes it, and the EPG button shows
        val epg = player.findViewById<View>(R.id.btnEpgPlayer)
        StandInUser.until("EPG button") { epg.visibility == View.VISIBLE }
        assertTrue(player.findViewById<TextView>(R.id.txtDescription).text.isNotEmpty())

        epg.performClick()
        val rows = { player.findViewById<RecyclerView>(R.id.program_guide_grid) }
        StandInUser.until("guide") { rows()?.childCount == 2 }
        val business = rows()!!.getChildAt(1)
        assertEquals("UK Business", business.findViewById<TextView>(R.id.channel_name).text.toString())
        val programmes = business.findViewById<RecyclerView>(R.id.row)
        (0 until programmes.childCount).map { programmes.getChildAt(it) as ProgramGuideItemView }
            .first { it.schedule?.isProgramNull() == false }.performClick()
        StandInUser.until("UK Business") { player.findViewById<TextView>(R.id.txtTitle).text.endsWith("UK Business") }
        assertTrue(player.supportFragmentManager.fragments.none { it is EpgFragment })
        StandInUser.until("playing") { playerOf(player).playbackState >= Player.STATE_READY }
        assertEquals("${servers.iptvUrl()}/live/demo/demo123/102.ts", playerOf(player).currentMediaItem?.localConfiguration?.uri.toString())
    }
}
