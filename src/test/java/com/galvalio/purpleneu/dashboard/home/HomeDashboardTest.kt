package com.galvalio.purpleneu.dashboard.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.galvalio.purpleneu.dashboard.epg.EpgViewActivity
import com.galvalio.purpleneu.dashboard.favorite.FavoriteFragment
import com.galvalio.purpleneu.dashboard.movies.MoviesFragment
import com.galvalio.purpleneu.dashboard.reports.ReportFragment
import com.galvalio.purpleneu.dashboard.search.SearchFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.ChangeLogsSettingFragment
import com.galvalio.purpleneu.dashboard.tmdb.TmdbFragment
import com.galvalio.purpleneu.dashboard.new_ui.DashboardNewActivity
import com.galvalio.purpleneu.dashboard.new_ui.DashboardNewFragment
import com.galvalio.purpleneu.details.MovieSeriesDetailActivity
import com.galvalio.purpleneu.player.LiveTVPlayerActivity
import com.galvalio.purpleneu.utils.AppData
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.device.neun.ContentModelUtils
import io.device.neun.DashboardStreamType
import io.device.neun.HomeAdapter
import io.device.neun.R
import io.device.neun.Screens
import io.device.neun.StandInUser
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.StandIns

/**
 * The homes over the demo line's content from the stand-in provider: the tile home's sections, the
 * older home's rows (the panel's home settings choose their channels, movies and series) and the
 * favourites page that lists what the player marked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class HomeDashboardTest {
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
    fun fetchTheDemoLine() {
        Screens.online(app)
        StandInUser.logIn(servers, "demo", "demo123", "482913")
        for (fetch in listOf(PurpleSDK.fetchLiveTv(), PurpleSDK.fetchVod(), PurpleSDK.fetchSeries())) {
            StandInUser.await { done -> fetch.onResponse(done).onError(done).execute() }
        }
    }

    @After
    fun leave() = StandInUser.leave()

    private fun host(fragment: Fragment): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host
    }

    /** The clickable item that shows [text] (posters keep their name hidden until focused). */
    private fun item(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) {
            var view: View = root
            while (!view.isClickable && view.parent is View) view = view.parent as View
            return view
        }
        return (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { item(group.getChildAt(it), text) } }
    }

    /** Clicks the item named [text] in the rows (the header above them shows the focused one's name too). */
    private fun click(activity: Activity, text: String, rowsId: Int = R.id.vgv_home): Intent {
        val rows = activity.requireViewById<View>(rowsId)
        StandInUser.until(text) { item(rows, text) != null }
        item(rows, text)!!.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    private fun content(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun theTilesOpenTheirSections() {
        val home = DashboardNewFragment.newInstance()
        val activity = host(home)
        home.binding.tvGuide.performClick()
        assertEquals(EpgViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        for ((tile, section) in listOf(home.binding.search to SearchFragment::class, home.binding.movieLayout to MoviesFragment::class, home.binding.favorite to FavoriteFragment::class,
                home.binding.reports to ReportFragment::class, home.binding.tmdbRequest to TmdbFragment::class,
                home.binding.changeLogs to ChangeLogsSettingFragment::class)) {
            tile.performClick()
            val opened = Screens.start(shadowOf(activity).nextStartedActivity).get()
            assertEquals(section, content(opened)!!::class)
        }
    }

    @Test
    fun theHomeRowsShowTheChosenContentAndAClickOpensTheItem() {
        val activity = host(HomeFragment.getInstance())
        val grid = activity.requireViewById<RecyclerView>(R.id.vgv_home)
        StandInUser.until("rows") { (grid.adapter as? HomeAdapter)?.currentList?.isNotEmpty() == true }
        val rows = (grid.adapter as HomeAdapter).currentList
        assertEquals(listOf("Live", "Latest Movies", "Latest Series", "Weekend films", "Sport"), rows.map { it.title })
        assertEquals(listOf("Harbour Lights", "Deep Blue Cities"), (rows[1].data as List<*>).map { ContentModelUtils.getName(it!!) })
        assertEquals(listOf("Sport One"), (rows[4].data as List<*>).map { ContentModelUtils.getName(it!!) })

        val movie = click(activity, "Deep Blue Cities")
        assertEquals(MovieSeriesDetailActivity::class.java.name, movie.component?.className)
        assertEquals(PSStreamType.VOD, movie.getSerializableExtra("STREAM_TYPE"))
        assertEquals("203", (GlobalContext.get().get<AppData>().selectedModel as VodModel).stream_id)
        assertEquals(LiveTVPlayerActivity::class.java.name, click(activity, "1 | UK News 24").component?.className)
    }

    @Test
    fun theSearchListsWhatItsWordFindsAndAnEmptyFieldTheRecentlyAdded() {
        val search = Screens.start(Intent(app, DashboardNewActivity::class.java)
            .putExtra("STREAM_TYPE", DashboardStreamType.DASH_NEW_SEARCH)).get()
        val grid = search.requireViewById<RecyclerView>(R.id.vgvSearch)
        fun rows() = (grid.adapter as HomeAdapter).currentList.map { row -> row.title to (row.data as List<*>).map { ContentModelUtils.getName(it!!) } }
        StandInUser.until("recently added") { rows().isNotEmpty() }
        val recent = rows()
        assertEquals(listOf("Live", "Latest Movies", "Latest Series"), recent.map { it.first })

        for (key in listOf(R.id.keyT, R.id.keyH, R.id.keyE)) search.requireViewById<View>(key).performClick()
        StandInUser.until("found") { rows() == listOf("Latest Movies" to listOf("The Wrong Train"), "Latest Series" to listOf("The Valley")) }
        val series = click(search, "The Valley", R.id.vgvSearch)
        assertEquals(MovieSeriesDetailActivity::class.java.name, series.component?.className)
        assertEquals(PSStreamType.SERIES, series.getSerializableExtra("STREAM_TYPE"))

        // The clear key empties the field wherever the cursor is
        val field = search.requireViewById<EditText>(R.id.edtSearch)
        field.setSelection(1)
        search.requireViewById<View>(R.id.keyClear).performClick()
        assertEquals("", field.text.toString())
        StandInUser.until("recently added again") { rows() == recent }
    }

    @Test
    fun aMovieMarkedFavouriteInThePlayerIsListedUntilItIsRemoved() {
        GlobalContext.get().get<AppData>().selectedModel = VodModel(stream_id = "201", name = "Harbour Lights", container_extension = "mp4", category_id = "10")
        val detail = Screens.start(Intent(app, MovieSeriesDetailActivity::class.java).putExtra("STREAM_TYPE", PSStreamType.VOD)).get()
        detail.requireViewById<View>(R.id.watch_now_button).performClick()
        val player = Screens.start(shadowOf(detail).nextStartedActivity).get()
        fun favourites() = Screens.start(Intent(app, DashboardNewActivity::class.java)
            .putExtra("STREAM_TYPE", DashboardStreamType.DASH_NEW_FAVORITE)).get()
        // The player saves the mark in the background: the page opens once it is stored
        fun marked(count: Long) = StandInUser.until("stored") {
            StandInUser.await { done -> PurpleSDK.db.vod().getFavoriteCount(true) { done(it) } } == count
        }

        player.requireViewById<View>(R.id.btnFavoritePlayer).performClick()
        assertEquals(app.getString(R.string.added_to_favourite), ShadowToast.getTextOfLatestToast())
        marked(1)
        var list = favourites()
        assertEquals(MovieSeriesDetailActivity::class.java.name, click(list, "Harbour Lights").component?.className)

        player.requireViewById<View>(R.id.btnFavoritePlayer).performClick()
        assertEquals(app.getString(R.string.removed_from_favourite), ShadowToast.getTextOfLatestToast())
        marked(0)
        list = favourites()
        StandInUser.until("empty") { list.requireViewById<View>(R.id.txt_no_data_msg).visibility == View.VISIBLE }
    }
}
