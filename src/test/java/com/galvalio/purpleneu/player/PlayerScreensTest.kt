package com.galvalio.purpleneu.player

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.report.ReportDialog
import com.galvalio.purpleneu.services.CastDeviceSearchServices
import com.galvalio.purpleneu.utils.dialogs.casting.CastingDeviceDialog
import com.google.gson.JsonParser
import io.device.neun.MediaType
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import android.widget.TextView
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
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

    private fun open(screen: String, extras: Intent.() -> Unit = {}): Activity =
        Screens.start(Intent().setClassName(app, "com.galvalio.purpleneu.$screen").apply(extras)).get()

    private fun playerOf(activity: Activity): Player = activity.findViewById<StyledPlayerView>(R.id.exoPlayer).player!!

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
        StandInUser.until("playing") { playerOf(player).playbackState == Player.STATE_READY }
        assertEquals(show.programTitle, player.findViewById<TextView>(R.id.txtTitle).text.toString())
    }

    @Test
    fun aLiveChannelPlaysFromTheProvider() {
        appData.selectedModel = LiveChannelModel(stream_id = "101", name = "UK News 24", num = 1)
        val player = open("player.LiveTVPlayerActivity")
        StandInUser.until("playing") { playerOf(player).playbackState == Player.STATE_READY }
        assertEquals(2000L, playerOf(player).duration)
        // the played channel is the live "Recently Watched"
        var played: List<HistoryModel>? = null
        PurpleSDK.db.history().getLastPlayedList(PSStreamType.LIVE) { played = it }
        StandInUser.until("history") { played?.map { it.stream_id } == listOf("101") }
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
}
