package io.device.neun

import android.app.Application
import okhttp3.FormBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandIns

/**
 * The app's back-end client as ApiClientSingletonFactory makes it (ClientFactory, from the
 * NetworkConfig that the panel URL setting points at the stand-in panel), one call per endpoint
 * family, each answer parsed into the app's models.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientTest {
    companion object {
        private lateinit var standIns: StandIns

        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            standIns = StandIns.start()
        }

        @JvmStatic
        @AfterClass
        fun stopStandIns() {
            standIns.stop()
        }
    }

    private val client = ClientFactory.create(ApiClient::class.java, NetworkConfig())

    @Test
    fun appSettingsAndTheDeviceRecordComeFromThePanel() {
        val settings = client.getAppSetting(standIns.panelUrl() + "/api/app-settings?platform_id=7").execute().body()!!
        assertEquals(3, settings.data?.report_option?.size)

        val code = client.getDeviceCode("00:1A:2B:3C:4D:5E").execute().body()!!
        assertEquals("482913", code.code)
        assertEquals(true, code.activated)
        assertEquals("501", client.verifyDevice("482913").execute().body()?.data?.user_id)
        assertFalse(client.verifyDevice("000000").execute().isSuccessful)
    }

    @Test
    fun notificationsAreListedAndDeletedForOneUser() {
        val before = client.getNotifications("502").execute().body()?.data.orEmpty()
        assertEquals(setOf(1, 3), before.map { it.id }.toSet())

        val answer = client.deleteAllNotification(FormBody.Builder().add("user_id", "502").build()).execute().body()!!.string()
        assertEquals("success", JSONObject(answer).getString("status"))
        assertTrue(client.getNotifications("502").execute().body()?.data.orEmpty().isEmpty())
        assertEquals(2, client.getNotifications("501").execute().body()?.data?.size)
    }

    @Test
    fun aSentReportJoinsTheUsersReports() {
        val report = FormBody.Builder().add("user_id", "501").add("title", "UK News 24")
            .add("issue", "Channel not playing").add("comment", "Black screen")
            .add("report_option_type", MediaType.LIVE_TV.value.toString()).add("stream_id", "103").build()
        val answer = JSONObject(client.sendReport(report).execute().body()!!.string())
        assertEquals("success", answer.getString("status"))

        val reports = client.getReports("501").execute().body()?.data.orEmpty()
        val sent = reports.first { it.report_id == answer.getJSONObject("data").getString("report_id") }
        assertEquals("Pending", sent.status)
        assertEquals("Black screen", sent.comment)
    }

    @Test
    fun tmdbSearchSeasonsEpisodesAndRequests() {
        val found = client.searchTmdb(MediaType.MOVIE.value, "paper").execute().body()?.data.orEmpty()
        assertEquals(listOf(9502), found.map { it.id })
        assertEquals(listOf(1), client.searchTmdbSeason("9601").execute().body()?.data?.seasons?.map { it.season_number })
        val episodes = client.searchTmdbEpisode("9601", 1).execute().body()?.data?.episodes.orEmpty()
        assertEquals("Call Out", episodes.first { it.episode_number == 1 }.name)

        val request = FormBody.Builder().add("user_id", "501").add("report_option_type", MediaType.MOVIE.value.toString())
            .add("tmdb_id", "9502").add("title", "Paper Kites").add("release_year", "2023-06-30").build()
        assertEquals("success", JSONObject(client.sendTmdb(request).execute().body()!!.string()).getString("status"))
        val requests = client.getTmdbRequest("501").execute().body()?.data.orEmpty()
        assertEquals("Pending", requests.first { it.tmdb_id == "9502" }.status)
    }
}
