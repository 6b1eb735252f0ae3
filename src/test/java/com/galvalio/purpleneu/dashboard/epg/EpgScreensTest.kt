package com.galvalio.purpleneu.dashboard.epg

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.galvalio.purpleneu.epgguide.ProgramGuideGridView
import com.galvalio.purpleneu.epgguide.item.ProgramGuideItemView
import com.galvalio.purpleneu.models.FetchDataModel
import com.galvalio.purpleneu.utils.AppData
import com.google.gson.Gson
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.R
import io.device.neun.Screens
import io.device.neun.StandInUser
import io.device.neun.StandInUser.await
import org.junit.AfterClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandIns
import java.time.LocalDate
import java.time.ZoneId

/**
 * The TV guide and catch-up screens over the demo line, whose live TV and guide the SDK fetched
 * from the stand-in IPTV server: the guide of a category with its days, another day picked, a
 * programme opening its channel in the player, the refresh banner and its EPG refresh, and a
 * channel's archive whose programme plays through the timeshift URL. The screens are named by
 * class name, as the manifest names them: the test compiles before they are in the build.
 */
@RunWith(RobolectricTestRunner::class)
class EpgScreensTest {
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
    fun logInAndFetch() {
        Screens.online(app)
        StandInUser.saveLine(servers, "demo", "demo123")
        assertEquals(5, await { PurpleSDK.fetchLiveTv().onResponse(it).onError(it).execute() })
        assertTrue(await { PurpleSDK.fetchEpg().onResponse(it).onError(it).execute() } as Int > 0)
    }

    @After
    fun tearDown() = stopKoin()

    /** Drives the screens until [get] gives something. */
    private fun <T> until(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            get()?.let { return it }
            check(System.currentTimeMillis() < end) { "no $what" }
            Screens.step()
        }
    }

    private fun open(screen: String): Activity =
        Screens.start(Intent().setClassName(app, "com.galvalio.purpleneu.$screen")).get()

    private val appData get() = GlobalContext.get().get<AppData>()

    /** The guide of UK | News, which the user picked before, once it shows the category's two channels. */
    private fun newsGuide(): Pair<Activity, ProgramGuideGridView<*>> {
        PrefsStore.put(PrefKeys.KEY_DEFAULT_CATEGORY_LIVE_TV, CategoryModel(categoryId = "1", categoryName = "UK | News"))
        val guide = open("dashboard.epg.EpgViewActivity")
        return guide to until("guide") {
            guide.findViewById<ProgramGuideGridView<*>>(R.id.program_guide_grid)?.takeIf { it.childCount == 2 }
        }
    }

    @Test
    fun theGuideShowsACategorysChannelsWithTodaysProgrammesAndAProgrammeOpensItsChannel() {
        val (guide, grid) = newsGuide()
        val rows = (0 until grid.childCount).map { grid.getChildAt(it) }
        assertEquals(listOf("UK News 24", "UK Business"), rows.map { it.findViewById<TextView>(R.id.channel_name).text.toString() })
        // The day list starts with today, the guide's first day
        assertEquals(app.getString(R.string.today), guide.findViewById<View>(R.id.category_view).findViewById<TextView>(R.id.selector_text).text.toString())
        // Today's programmes of the first channel, one of them on air
        val programmes = rows[0].findViewById<RecyclerView>(R.id.row).let { row ->
            (0 until row.childCount).map { row.getChildAt(it) as ProgramGuideItemView }.filter { it.schedule?.isProgramNull() == false }
        }
        assertTrue(programmes.isNotEmpty())
        val onAir = programmes.first { it.schedule!!.isOnAir() }
        assertEquals(View.VISIBLE, onAir.findViewById<View>(R.id.program_progress).visibility)

        onAir.performClick()
        val player = until("player") { shadowOf(guide).nextStartedActivity }
        assertEquals("com.galvalio.purpleneu.player.LiveTVPlayerActivity", player.component?.className)
        assertEquals("101", (appData.selectedModel as LiveChannelModel).stream_id)
    }

    @Test
    fun withNoChannelHavingAnEpgIdTheGuideOpensAndSaysItHasNoData() {
        GlobalContext.get().get<PSDatabase>().openHelper.writableDatabase.execSQL("UPDATE LiveChannelModel SET epg_channel_id = ''")
        val guide = open("dashboard.epg.EpgViewActivity")
        val message = until("message") {
            guide.findViewById<TextView>(R.id.program_guide_error_message)?.takeIf { it.visibility == View.VISIBLE }
        }
        assertEquals(app.getString(R.string.no_guide_data), message.text.toString())
    }

    @Test
    fun whileARefreshIsNewerThanTheGuideTheBannerOffersTheEpgRefresh() {
        // A refresh began after the guide was stored: it is still being updated
        PrefsStore.put(PrefKeys.KEY_LAST_REFRESH_DATA_TIME, System.currentTimeMillis() + 60_000)
        val guide = open("dashboard.epg.EpgViewActivity")
        val banner = until("banner") { guide.findViewById<View>(R.id.linearUpdateEpg).takeIf { it.visibility == View.VISIBLE } }
        banner.findViewById<View>(R.id.epgButton).performClick()
        val fetch = shadowOf(guide).nextStartedActivity
        assertEquals("com.galvalio.purpleneu.fetchdata.FetchDataActivity", fetch.component?.className)
        val model = Gson().fromJson(fetch.getStringExtra("FETCH_DATA_MODEL"), FetchDataModel::class.java)
        assertEquals("EPG", model.mediaType)
        assertTrue(model.isFromSetting)
        assertEquals(false, model.isRefreshAll)
    }

    @Test
    fun aChannelsArchiveListsItsDaysAndAProgrammePlaysThroughTheTimeshiftUrl() {
        appData.selectedModel = LiveChannelModel(stream_id = "101", name = "UK News 24", epg_channel_id = "news24.uk")
        val catchup = open("details.CatchupDetailsActivity")
        val dates = catchup.findViewById<VerticalGridView>(R.id.Cb)
        val programmes = until("programmes") {
            catchup.findViewById<VerticalGridView>(R.id.Db).takeIf { (it.adapter?.itemCount ?: 0) > 0 && it.childCount > 0 }
        }
        // "Live", then the archive's days
        assertEquals(app.getString(R.string.live), (dates.getChildAt(0) as TextView).text.toString())
        assertTrue(dates.adapter!!.itemCount > 1)

        programmes.getChildAt(0).performClick()
        val player = shadowOf(catchup).nextStartedActivity
        assertEquals("com.galvalio.purpleneu.player.LiveTVPlayerActivity", player.component?.className)
        assertTrue(player.getBooleanExtra("IS_CATCHUP", false))
        val show = Gson().fromJson(player.getStringExtra("CATCHUP_MODEL"), CatchupShowModel::class.java)
        assertEquals("101", show.stream_id)
        assertTrue(PurpleSDK.getCatchupUrl(show, false)!!.startsWith("${servers.iptvUrl()}/timeshift/demo/demo123/"))
    }

    @Test
    fun pickingTomorrowShowsTomorrowsProgrammes() {
        val (guide, grid) = newsGuide()
        val days = guide.findViewById<View>(R.id.category_view)
        days.performClick()
        val list = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.category_list)
        list.measure(0, 0)
        list.layout(0, 0, 400, 400)
        list.getChildAt(1).performClick()
        assertEquals(app.getString(R.string.tomorrow), days.findViewById<TextView>(R.id.selector_text).text.toString())
        // The first channel's row now holds tomorrow's programmes
        val tomorrow = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val starts = {
            val row = grid.getChildAt(0).findViewById<RecyclerView>(R.id.row)
            (0 until row.childCount).mapNotNull { (row.getChildAt(it) as ProgramGuideItemView).schedule?.startsAtMillis }
        }
        until("tomorrow") { starts().takeIf { it.isNotEmpty() && it.all { start -> start >= tomorrow } } }
    }
}
