package com.galvalio.purpleneu.details

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.galvalio.purpleneu.utils.AppData
import com.tonyodev.fetch2.Status
import io.device.neun.PlayerModel
import io.device.neun.R
import io.device.neun.Screens
import io.device.neun.StandInUser
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import standin.StandIns
import java.io.File

/**
 * The movie and series detail screen over the demo line: details from the stand-in IPTV server,
 * watch now and an episode opening the player with their stream, a movie downloaded through the
 * downloader, the favourite, the trailer and continue watching.
 */
@RunWith(RobolectricTestRunner::class)
class MovieSeriesDetailTest {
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

    private fun open(model: BaseModel, type: PSStreamType): Activity {
        appData.selectedModel = model
        return Screens.start(Intent(app, MovieSeriesDetailActivity::class.java).putExtra("STREAM_TYPE", type)).get()
    }

    private fun playerModelOf(intent: Intent): PlayerModel = intent.getParcelableExtra("PLAYER_MODEL", PlayerModel::class.java)!!

    private val harbourLights get() = VodModel(stream_id = "201", name = "Harbour Lights", container_extension = "mp4", category_id = "10")

    @Test
    fun aMovieShowsItsDetailsAndWatchNowPlaysItsStream() {
        val detail = open(harbourLights, PSStreamType.VOD)
        StandInUser.until("details") { detail.findViewById<TextView>(R.id.txtGenre).text.toString() == "Drama" }
        detail.findViewById<View>(R.id.watch_now_button).performClick()
        val player = shadowOf(detail).nextStartedActivity
        assertEquals("com.galvalio.purpleneu.player.PlayerActivity", player.component?.className)
        assertEquals("${servers.iptvUrl()}/movie/demo/demo123/201.mp4", playerModelOf(player).url)
        assertEquals(PSStreamType.VOD, player.getSerializableExtra("STREAM_TYPE"))
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    fun atTheStartsScreenSizeTheDetailPagesButtonsAndPlotAreOnTheScreen() {
        val detail = open(harbourLights, PSStreamType.VOD)
        StandInUser.until("details") { detail.findViewById<TextView>(R.id.txtGenre).text.toString() == "Drama" }
        Screens.step()
        for (id in listOf(R.id.watch_now_button, R.id.trailer_button, R.id.favorite_button, R.id.download_button)) {
            assertTrue(detail.resources.getResourceEntryName(id), Screens.wholeOnScreen(detail.findViewById(id)))
        }
        val plot = detail.findViewById<TextView>(R.id.description_text)
        assertTrue("plot ${plot.height}px", plot.text.isNotEmpty() && plot.height >= plot.lineHeight && Screens.wholeOnScreen(plot))
        assertTrue("cast over the plot", detail.findViewById<View>(R.id.cast_text).top >= plot.bottom)
    }

    @Test
    fun aSeriesListsItsSeasonsAndEpisodesAndAnEpisodePlays() {
        val detail = open(SeriesModel(series_id = "301", name = "The Valley", category_id = "20"), PSStreamType.SERIES)
        val episodes = detail.findViewById<VerticalGridView>(R.id.episodes_grid)
        StandInUser.until("episodes") { episodes.childCount == 2 }
        assertEquals(2, detail.findViewById<VerticalGridView>(R.id.seasons_grid).adapter!!.itemCount)
        assertEquals("S1E2 - Rain", episodes.getChildAt(1).findViewById<TextView>(R.id.txtEpisode).text.toString())

        episodes.getChildAt(1).findViewById<View>(R.id.layoutPoster).performClick()
        val player = shadowOf(detail).nextStartedActivity
        assertEquals(1, player.getIntExtra("EPISODE_NO", -1))
        assertEquals("${servers.iptvUrl()}/series/demo/demo123/4002.mp4", playerModelOf(player).url)
    }

    @Test
    fun watchNowStreamsASeriesFirstEpisodeWhoseDownloadFailed() {
        val valley = SeriesModel(series_id = "301", name = "The Valley", category_id = "20", cover = "")
        appData.selectedModel = valley
        // A download of S1E1 from a stream that the server doesn't have
        var failed = false
        appData.downloadUpdates.subscribe { if (it.status == Status.FAILED) failed = true }
        appData.startDownload(app, Episodes(id = "4999", episode_num = "1", season = "1", container_extension = "mp4")) {}
        StandInUser.until("failed") { failed }

        val detail = open(valley, PSStreamType.SERIES)
        StandInUser.until("episodes") { detail.findViewById<VerticalGridView>(R.id.episodes_grid).childCount == 2 }
        detail.findViewById<View>(R.id.watch_now_button).performClick()
        val player = shadowOf(detail).nextStartedActivity
        assertEquals("com.galvalio.purpleneu.player.PlayerActivity", player?.component?.className)
        assertEquals("${servers.iptvUrl()}/series/demo/demo123/4001.mp4", playerModelOf(player).url)
    }

    @Test
    fun aMovieIsDownloadedToWatchOffline() {
        ShadowStatFs.registerStats(app.filesDir, 1_000_000, 900_000, 900_000)
        val detail = open(harbourLights, PSStreamType.VOD) as MovieSeriesDetailActivity
        val button = detail.findViewById<TextView>(R.id.download_button)
        StandInUser.until("details") { detail.findViewById<TextView>(R.id.txtGenre).text.toString() == "Drama" }
        button.performClick()
        StandInUser.until("download") { button.text.toString() == app.getString(R.string.downloaded) }
        assertTrue(File(detail.currentDownload!!.file).length() > 0)
    }

    @Test
    fun aFavouriteIsUnmarkedTheTrailerOpensAndAMovieStoppedHalfWayContinuesWhereItStopped() {
        StandInUser.await { done -> PurpleSDK.fetchVod().onResponse(done).onError(done).execute() }
        val movies = PurpleSDK.db.vod()
        StandInUser.await { done -> movies.updateFavourite("201", true) { done(null) } }
        // Stopped at one minute of two
        StandInUser.await { done ->
            PurpleSDK.db.history().insert(HistoryModel(connectionId = PurpleSDK.getConnection()!!.uid, stream_type = PSStreamType.VOD,
                stream_id = "201", current_length = "60000", total_length = "120000")) { done(null) }
        }
        // Opened from the favourites, as the database holds it
        val detail = open(StandInUser.await { done -> movies.getMovieByStreamId("201") { done(it) } } as VodModel, PSStreamType.VOD)
        val favourite = detail.findViewById<View>(R.id.favorite_button)
        assertTrue(favourite.isSelected)
        favourite.performClick()
        assertFalse(favourite.isSelected)
        StandInUser.until("unmarked") {
            (StandInUser.await { done -> movies.getMovieByStreamId("201") { done(it) } } as VodModel).favourite == false
        }

        // The trailer of the movie's details opens on YouTube
        val trailer = detail.findViewById<View>(R.id.trailer_button)
        StandInUser.until("trailer") { trailer.visibility == View.VISIBLE }
        trailer.performClick()
        assertEquals("https://www.youtube.com/watch?v=hl2019trailer", shadowOf(detail).nextStartedActivity.dataString)

        val resume = detail.findViewById<View>(R.id.continue_watch_layout)
        StandInUser.until("continue watching") { resume.visibility == View.VISIBLE }
        assertEquals(60000, detail.findViewById<SeekBar>(R.id.seek_bar).progress)
        resume.performClick()
        val player = shadowOf(detail).nextStartedActivity
        assertTrue(player.getBooleanExtra("CONTINUE_WATCH", false))
        assertEquals("${servers.iptvUrl()}/movie/demo/demo123/201.mp4", playerModelOf(player).url)
    }
}
