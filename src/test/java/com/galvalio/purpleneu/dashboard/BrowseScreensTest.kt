package com.galvalio.purpleneu.dashboard

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.VerticalGridView
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.purpleSdkKoinModule
import com.dorvobex.purplesdk.sdkrequest.PSFetchDataRequest
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.galvalio.purpleneu.dashboard.home.multiscreen.MultiScreenActivity
import com.galvalio.purpleneu.dashboard.new_ui.DashboardNewActivity
import com.galvalio.purpleneu.details.CatchupDetailsActivity
import com.galvalio.purpleneu.details.MovieSeriesDetailActivity
import com.galvalio.purpleneu.player.LiveTVPlayerActivity
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.galvalio.purpleneu.models.AppSettingModel
import com.galvalio.purpleneu.utils.AppData
import io.device.neun.ApiRepository
import io.device.neun.ContentModelUtils
import io.device.neun.DashboardStreamType
import io.device.neun.ParentalControlDialog
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.R
import io.device.neun.Screens
import io.device.neun.ViewModelModuleKt
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandIns

/**
 * The browse screens as the home tiles open them (DashboardNewActivity with a STREAM_TYPE), over
 * the demo line fetched from the stand-in IPTV server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var koin: Koin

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
    fun fetchTheDemoLine() {
        PrefsStore.init(app)
        koin = startKoin { androidContext(app); modules(purpleSdkKoinModule, ViewModelModuleKt.getViewModelModule()) }.koin
        PurpleSDK.initialize(app, false, "en")
        assertTrue(await { done ->
            PurpleSDK.xstreamLogin(servers.iptvUrl()).setUsername("demo").setPassword("demo123").onResponse(done).onError(done).execute()
        } is Int)
        // As FetchDataActivity does before the fetch: the panel's countries group the live categories
        val settings = await { done -> koin.get<ApiRepository>().getAppSetting(servers.panelUrl() + "/api/app-settings", done, done) }
        PurpleSDK.saveCountriesData((settings as AppSettingModel).data!!.country!!)
        for (fetch in listOf<PSFetchDataRequest.FetchRequestBuilder>(PurpleSDK.fetchLiveTv(), PurpleSDK.fetchVod(), PurpleSDK.fetchSeries())) {
            assertTrue(await { done -> fetch.onResponse(done).onError(done).execute() } is Int)
        }
    }

    @After
    fun stop() {
        stopKoin()
    }

    /** Runs an SDK request and idles the main looper until one of its listeners answered. */
    private fun await(start: ((Any?) -> Unit) -> Unit): Any? {
        val results = ArrayList<Any?>()
        start { results.add(it) }
        settle { results.isNotEmpty() }
        return results[0]
    }

    private fun settle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!until()) {
            check(System.currentTimeMillis() < deadline) { "not reached" }
            shadowOf(Looper.getMainLooper()).idle()
            Screens.step()
        }
    }

    private fun open(type: DashboardStreamType): ActivityController<DashboardNewActivity> =
        Robolectric.buildActivity(DashboardNewActivity::class.java,
            Intent(app, DashboardNewActivity::class.java).putExtra("STREAM_TYPE", type)).setup()

    /** The views with text, in tree order. */
    private fun texts(root: View): List<TextView> = when (root) {
        is TextView -> if (root.isShown) listOf(root) else emptyList()
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(root: View) = texts(root).map { it.text.toString() }.filter { it.isNotEmpty() }

    private fun item(root: View, text: String): View {
        settle { texts(root).any { it.text.toString() == text } }
        var view: View = texts(root).first { it.text.toString() == text }
        // The clickable item holding the text
        while (!view.isClickable && view.parent is View) view = view.parent as View
        return view
    }

    private fun content(activity: Activity): Fragment =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    private fun dialog(activity: Activity): View {
        settle { content(activity).childFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
        val dialog = content(activity).childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        return dialog.dialog!!.window!!.decorView
    }

    /** The names on the items of the section's grid (posters show theirs only while focused). */
    private fun grid(activity: Activity): List<String> {
        val grid = activity.requireViewById<ViewGroup>(R.id.vgvMovie)
        return (0 until grid.childCount).map { grid.getChildAt(it) }.map { item ->
            item.findViewById<TextView>(R.id.tvName)?.text?.toString() ?: item.requireViewById<TextView>(R.id.txtLeft).text.toString()
        }
    }

    private fun gridItem(activity: Activity, name: String): View {
        settle { grid(activity).any { it.endsWith(name) } }
        val grid = activity.requireViewById<ViewGroup>(R.id.vgvMovie)
        return grid.getChildAt(grid(activity).indexOfFirst { it.endsWith(name) })
    }

    /** Picks a category in the section's category dialog. */
    private fun pick(activity: Activity, category: String) {
        item(dialog(activity), category).performClick()
        settle { content(activity).childFragmentManager.fragments.none { it is DialogFragment } }
    }

    private fun opened(activity: Activity): Intent {
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    private fun selected() = ContentModelUtils.getName(koin.get<AppData>().selectedModel!!)

    /** The PIN dialog that a locked category or channel asks first. */
    private fun enterPin(pin: String) {
        settle { ShadowDialog.getLatestDialog() is ParentalControlDialog && ShadowDialog.getLatestDialog().isShowing }
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        pin.forEach { digit -> item(root, digit.toString()).performClick() }
        dialog.requireViewById<View>(R.id.btnPCPwdSubmit).performClick()
    }

    /** Long-presses a category of the open category dialog and hides it from its options. */
    private fun hide(activity: Activity, category: String) {
        item(dialog(activity), category).performLongClick()
        val options = shadowOf(app).latestPopupWindow!!
        item(options.contentView, app.getString(R.string.hide_category)).performClick()
        assertFalse(options.isShowing)
    }

    @Test
    fun moviesByCategoryOpenTheirDetailsAndAHiddenCategoryLeavesThePicker() {
        val screen = open(DashboardStreamType.DASH_NEW_MOVIE).get()
        settle { grid(screen).size == 4 }
        assertEquals(app.getString(R.string.recently_added), screen.requireViewById<TextView>(R.id.txtCategoryName).text.toString())

        screen.requireViewById<View>(R.id.btnCategory).performClick()
        hide(screen, "Comedy")
        pick(screen, "Drama")
        settle { grid(screen).size == 2 }
        assertEquals(listOf("Harbour Lights", "Cold Case Road"), grid(screen).sorted().reversed())
        gridItem(screen, "Harbour Lights").performClick()
        val details = opened(screen)
        assertEquals(MovieSeriesDetailActivity::class.java.name, details.component!!.className)
        assertEquals(PSStreamType.VOD, details.getSerializableExtra("STREAM_TYPE"))
        assertEquals("Harbour Lights", selected())

        screen.requireViewById<View>(R.id.btnCategory).performClick()
        assertFalse(shown(dialog(screen)).contains("Comedy"))
        pick(screen, "All Movies")
        settle { grid(screen).size == 3 }
    }

    @Test
    fun aLongCategoryLoadsItsNextPageAsTheSelectionNearsTheEnd() {
        val line = PurpleSDK.getConnection()!!.uid
        runBlocking {
            koin.get<PSDatabase>().channelSender().send((1..210L).map {
                VodModel(connectionId = line, num = 100 + it, category_id = "12", name = "Reef $it", stream_id = "${5000 + it}", added = "$it")
            })
        }
        val screen = open(DashboardStreamType.DASH_NEW_MOVIE).get()
        screen.requireViewById<View>(R.id.btnCategory).performClick()
        pick(screen, "Documentary")
        val grid = screen.requireViewById<VerticalGridView>(R.id.vgvMovie)
        settle { grid.adapter?.itemCount == 200 }
        grid.requestFocus()
        grid.setSelectedPosition(195)
        settle { grid.adapter?.itemCount == 211 }
    }

    @Test
    fun aHiddenSeriesCategoryLeavesThePicker() {
        val screen = open(DashboardStreamType.DASH_NEW_SERIES).get()
        screen.requireViewById<View>(R.id.btnCategory).performClick()
        hide(screen, "Science Series")
        settle { "Science Series" !in shown(dialog(screen)) }
    }

    @Test
    fun theMoviePreviewPlaysAgainAfterTheScreenIsPausedAndResumed() {
        val controller = open(DashboardStreamType.DASH_NEW_MOVIE)
        val screen = controller.get()
        gridItem(screen, "Harbour Lights").requestFocus()
        val preview = screen.requireViewById<StyledPlayerView>(R.id.exoPlayerMovie)
        settle { preview.player?.currentMediaItem != null }
        val before = preview.player
        controller.pause().resume()
        settle { preview.player.let { it != null && it !== before && it.currentMediaItem != null } }
    }

    @Test
    fun theMultiScreenChannelPickerLoadsALongCategorysNextPageAsTheSelectionNearsTheEnd() {
        val line = PurpleSDK.getConnection()!!.uid
        runBlocking {
            koin.get<PSDatabase>().liveChannelDao().insert((1..210L).map {
                LiveChannelModel(connectionId = line, num = 100 + it, category_id = "3", name = "Coast $it", stream_id = "${6000 + it}", added = "$it", tv_archive = "0")
            })
        }
        val screen = Robolectric.buildActivity(MultiScreenActivity::class.java,
            Intent(app, MultiScreenActivity::class.java).putExtra("MULTI_SCREEN_COUNT", 1)).setup().get()
        screen.requireViewById<ViewGroup>(R.id.containerLayout).getChildAt(0).performClick()
        val picker = screen.requireViewById<View>(R.id.fragment_channel_list_container)
        item(picker, "ALL").performClick()
        item(picker, "FR | General").performClick()
        val grid = screen.requireViewById<VerticalGridView>(R.id.vgvChannel)
        settle { grid.adapter?.itemCount == 200 }
        grid.requestFocus()
        grid.setSelectedPosition(195)
        settle { grid.adapter?.itemCount == 211 }
    }

    @Test
    fun seriesByGenreOpenTheirDetails() {
        val screen = open(DashboardStreamType.DASH_NEW_SERIES).get()
        settle { grid(screen).size == 2 }
        screen.requireViewById<View>(R.id.btnGenre).performClick()
        pick(screen, "Science")
        settle { grid(screen) == listOf("Small Wonders") }
        gridItem(screen, "Small Wonders").performClick()
        val details = opened(screen)
        assertEquals(MovieSeriesDetailActivity::class.java.name, details.component!!.className)
        assertEquals(PSStreamType.SERIES, details.getSerializableExtra("STREAM_TYPE"))
        assertEquals("Small Wonders", selected())
    }

    /** Picks a country, then one of its categories, in the live TV category dialog. */
    private fun pickLive(activity: Activity, country: String, category: String) {
        item(dialog(activity), country).performClick()
        pick(activity, category)
    }

    @Test
    fun liveTvByCountryAndCategoryPlaysAChannel() {
        val screen = open(DashboardStreamType.DASH_NEW_LIVE_TV).get()
        val countries = dialog(screen)
        settle { shown(countries).containsAll(listOf("ALL", "United Kingdom", "France", "OTHER")) }
        // A country of the panel's list without categories on this line is not offered
        assertFalse(shown(countries).contains("Germany"))
        pickLive(screen, "United Kingdom", "UK | Sport")
        settle { grid(screen) == listOf("3 | Sport One", "5 | Late Night") }
        assertEquals("UK | Sport", screen.requireViewById<TextView>(R.id.txtCategoryName).text.toString())
        gridItem(screen, "Sport One").performClick()
        assertEquals(LiveTVPlayerActivity::class.java.name, opened(screen).component!!.className)
        assertEquals("Sport One", selected())
    }

    @Test
    fun aFocusedChannelPreviewsItsStream() {
        val screen = open(DashboardStreamType.DASH_NEW_LIVE_TV).get()
        pickLive(screen, "France", "FR | General")
        gridItem(screen, "France Direct").requestFocus()
        val preview = screen.requireViewById<StyledPlayerView>(R.id.exoPlayerMovie)
        settle { preview.player?.currentMediaItem != null }
        assertEquals(servers.iptvUrl() + "/live/demo/demo123/104.ts", preview.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun lockedLiveTvOpensOnlyAfterTheParentalPin() {
        PrefsStore.put(PrefKeys.KEY_PARENTAL_CONTROL_PWD, "2468")
        assertNull(await { done -> PurpleSDK.db.liveTv().updateParentalControl("2", true) { done(null) } })
        val screen = open(DashboardStreamType.DASH_NEW_LIVE_TV).get()
        // A locked category asks first; its channels then play without asking again
        item(dialog(screen), "United Kingdom").performClick()
        item(dialog(screen), "UK | Sport").performClick()
        enterPin("2468")
        gridItem(screen, "Late Night").performClick()
        assertEquals(LiveTVPlayerActivity::class.java.name, opened(screen).component!!.className)
        // Among all channels, the locked category's channels ask
        screen.requireViewById<View>(R.id.btnCategory).performClick()
        pickLive(screen, "ALL", "All Channels")
        gridItem(screen, "Sport One").performClick()
        enterPin("1111")
        assertNull(shadowOf(screen).peekNextStartedActivity())
        val dialog = ShadowDialog.getLatestDialog()
        repeat(4) { dialog.requireViewById<View>(R.id.imgPwdDelete).performClick() }
        enterPin("2468")
        assertEquals(LiveTVPlayerActivity::class.java.name, opened(screen).component!!.className)
        assertEquals("Sport One", selected())
    }

    @Test
    fun catchUpListsTheArchivedChannelsAndOpensTheirArchive() {
        val screen = open(DashboardStreamType.DASH_NEW_CATCHUP).get()
        val countries = dialog(screen)
        settle { "United Kingdom" in shown(countries) }
        // France's one channel keeps no archive
        assertFalse("France" in shown(countries))
        pickLive(screen, "ALL", "All Channels")
        settle { grid(screen).sorted() == listOf("1 | UK News 24", "3 | Sport One") }
        gridItem(screen, "UK News 24").performClick()
        assertEquals(CatchupDetailsActivity::class.java.name, opened(screen).component!!.className)
        assertEquals("UK News 24", selected())
    }

    @Test
    fun recentlyWatchedChannelsListUntilTheHistoryIsCleared() {
        val line = PurpleSDK.getConnection()!!.uid
        // Two channels played before, as history rows of the line
        for ((id, at) in listOf("101" to "1000", "104" to "2000")) {
            assertNull(await { done ->
                PurpleSDK.db.history().insert(HistoryModel(connectionId = line, stream_type = PSStreamType.LIVE, stream_id = id, last_watch_at = at)) { done(null) }
            })
        }
        val screen = open(DashboardStreamType.DASH_NEW_LIVE_TV).get()
        pickLive(screen, "ALL", "Recently Watched")
        settle { grid(screen).sorted() == listOf("1 | UK News 24", "4 | France Direct") }
        val clear = screen.requireViewById<View>(R.id.btnClearAll)
        assertTrue(clear.isShown)
        clear.performClick()
        settle { screen.requireViewById<View>(R.id.txtNoDataMsg).isShown }
        // Gone for good: another category's channels, then an empty "Recently Watched"
        for (category in listOf("All Channels", "Recently Watched")) {
            screen.requireViewById<View>(R.id.btnCategory).performClick()
            pickLive(screen, "ALL", category)
            settle { screen.requireViewById<View>(R.id.txtNoDataMsg).isShown == (category == "Recently Watched") }
        }
    }
}
