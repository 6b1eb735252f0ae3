package com.galvalio.purpleneu.fetchdata

import android.content.Intent
import android.view.View
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.galvalio.purpleneu.models.FetchDataModel
import com.google.gson.Gson
import io.device.neun.PrefsStore
import io.device.neun.R
import io.device.neun.Screens
import io.device.neun.StandInUser
import io.device.neun.StandInUser.await
import org.junit.After
import org.junit.AfterClass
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
import org.robolectric.shadows.ShadowToast
import standin.StandIns

/**
 * The fetch of a logged-in line's content into the database, stage by stage, against the
 * stand-in panel (app settings) and IPTV server (categories, streams, EPG).
 */
@RunWith(RobolectricTestRunner::class)
class FetchDataActivityTest {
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
    fun setUp() {
        Screens.online(app)
    }

    @After
    fun tearDown() {
        // Each test creates the application again, whose onCreate starts Koin
        stopKoin()
    }

    /** The panel's config, then the demo line's Xtream login that the SDK saves. */
    private fun logIn() = StandInUser.saveLine(servers, "demo", "demo123")

    private fun count(table: String) = GlobalContext.get().get<PSDatabase>().openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    /** Opens the fetch screen with the model that its caller sends, and drives it until it finishes. */
    private fun fetch(model: FetchDataModel): FetchDataActivity {
        val intent = Intent(app, FetchDataActivity::class.java).putExtra("FETCH_DATA_MODEL", Gson().toJson(model))
        val screen = Screens.start(intent).get() as FetchDataActivity
        val end = System.currentTimeMillis() + 30_000
        while (!screen.isFinishing) {
            check(System.currentTimeMillis() < end) { "the fetch did not end" }
            Screens.step()
        }
        return screen
    }

    private fun visible(screen: FetchDataActivity, id: Int) = screen.requireViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun theFirstRunFetchesEveryKindOfContentThenOpensTheDashboard() {
        logIn()
        // As the splash sends it
        val screen = fetch(FetchDataModel().apply { isRefreshAll = true })
        assertEquals("com.galvalio.purpleneu.dashboard.DashboardActivity", shadowOf(screen).nextStartedActivity.component?.className)
        assertEquals(5, count("LiveChannelModel"))
        assertTrue(count("EPGModel") > 0)
        assertEquals(4, count("VodModel"))
        assertEquals(2, count("SeriesModel"))
        assertEquals(7, PrefsStore.getAppSettings()?.data?.expiry_reminder)
        // Each stage is marked done
        for (check in listOf(R.id.ivLiveTVCheck, R.id.ivEpgCheck, R.id.ivMoviesCheck, R.id.ivSeriesCheck)) {
            assertTrue(visible(screen, check))
        }
    }

    @Test
    fun aRefreshOfOneKindFromTheSettingsFetchesItAloneAndReturns() {
        logIn()
        val screen = fetch(FetchDataModel().apply { isFromSetting = true; mediaType = "VOD" })
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertEquals(4, count("VodModel"))
        assertEquals(0, count("LiveChannelModel"))
        assertEquals(0, count("SeriesModel"))
        assertTrue(visible(screen, R.id.frmMovies))
        assertTrue(!visible(screen, R.id.frmLiveTV) && !visible(screen, R.id.frmEpg) && !visible(screen, R.id.frmSeries))
    }

    @Test
    fun withTheServersUnreachableEveryStageFailsAndTheDashboardStillOpens() {
        logIn()
        servers.stop()
        try {
            val screen = fetch(FetchDataModel().apply { isRefreshAll = true })
            assertEquals("com.galvalio.purpleneu.dashboard.DashboardActivity", shadowOf(screen).nextStartedActivity.component?.className)
            assertEquals(app.getString(R.string.failed_to_load_epg_data), ShadowToast.getTextOfLatestToast())
            assertEquals(0, count("LiveChannelModel") + count("VodModel") + count("SeriesModel"))
        } finally {
            servers = StandIns.start()
        }
    }
}
