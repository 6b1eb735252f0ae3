package io.device.neun

import android.app.Application
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.purpleSdkKoinModule
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import okhttp3.FormBody
import okhttp3.ResponseBody
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import standin.StandIns
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The Koin graph as MyApplication starts it (the SDK's module and the view model module): every
 * registered view model resolves, and the ApiRepository that the view models get reaches the
 * stand-in panel for each family of its endpoints and parses the answers into the app's models.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelModuleTest {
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

    private lateinit var koin: Koin
    private val repository: ApiRepository get() = koin.get()

    @Before
    fun startKoinAsTheAppDoes() {
        val app = RuntimeEnvironment.getApplication()
        PrefsStore.init(app)
        koin = startKoin { androidContext(app); modules(purpleSdkKoinModule, ViewModelModuleKt.getViewModelModule()) }.koin
        PurpleSDK.initialize(app, false, "en")
    }

    @After
    fun stop() {
        koin.get<PSDatabase>().close()
        stopKoin()
    }

    /** Waits for a repository call, which answers on a background thread; a failure fails the test. */
    private fun <T> answer(call: ((T) -> Unit, (Throwable) -> Unit) -> Unit): T {
        val answers = LinkedBlockingQueue<Any>()
        call({ answers.add(it as Any) }, { answers.add(it) })
        val answer = answers.poll(10, TimeUnit.SECONDS) ?: error("no answer")
        if (answer is Throwable) throw AssertionError("the call failed", answer)
        @Suppress("UNCHECKED_CAST")
        return answer as T
    }

    /** The text of a call that answers with a raw body (or with the Response around it). */
    private fun rawAnswer(call: ((Any) -> Unit) -> Unit): JSONObject {
        val answer = answer<Any> { ok, _ -> call(ok) }
        return JSONObject((((answer as? Response<*>)?.body() ?: answer) as ResponseBody).string())
    }

    @Test
    fun everyRegisteredViewModelResolves() {
        val viewModels = listOf(CategoryViewModel::class, DashboardViewModel::class, GuideViewModel::class, HomeViewModel::class,
            LiveTvViewModel::class, CategoryViewModel2::class, SettingsViewModel::class, SearchViewModel::class, SeriesViewModel::class,
            MoviesViewModel::class, MovieDetailsViewModel::class, PlayerViewModel::class, ChannelListViewModel::class, EpgViewModel::class,
            HomeRowViewModel::class, MultiScreenViewModel::class, ProfileViewModel::class, RecordingViewModel::class, LoginViewModel::class,
            SubscriptionViewModel::class, DownloadViewModel::class, SplashViewModel::class)
        for (type in viewModels) {
            assertTrue(type.isInstance(koin.get<Any>(type)))
        }
    }

    @Test
    fun appSettingsAndTheDeviceRecordComeFromThePanel() {
        val settings = answer { ok, failed -> repository.getAppSetting(standIns.panelUrl() + "/api/app-settings", ok, failed) }
        assertEquals(3, settings.data?.report_option?.size)

        val code = answer { ok, failed -> repository.getDeviceCode("00:1A:2B:3C:4D:5E", ok, failed) }
        assertEquals("482913" to true, code.code to code.activated)
        assertEquals("501", answer { ok, failed -> repository.verifyDevice("482913", onResponse = ok, onError = failed) }.data?.user_id)
        val unknown = LinkedBlockingQueue<Throwable>()
        repository.verifyDevice("000000", onResponse = {}, onError = { unknown.add(it) })
        assertTrue(unknown.poll(10, TimeUnit.SECONDS) != null)
    }

    @Test
    fun notificationsAreListedAndDeletedForOneUser() {
        val before = answer { ok, failed -> repository.getNotifications("502", ok, failed) }.data.orEmpty()
        assertEquals(setOf(1, 3), before.map { it.id }.toSet())

        val deleted = rawAnswer { repository.deleteAppNotification(FormBody.Builder().add("user_id", "502").build(), it) }
        assertEquals("success", deleted.getString("status"))
        assertTrue(answer { ok, failed -> repository.getNotifications("502", ok, failed) }.data.orEmpty().isEmpty())
        assertEquals(2, answer { ok, failed -> repository.getNotifications("501", ok, failed) }.data?.size)
    }

    @Test
    fun aSentReportJoinsTheUsersReports() {
        val report = FormBody.Builder().add("user_id", "501").add("title", "UK News 24")
            .add("issue", "Channel not playing").add("comment", "Black screen")
            .add("report_option_type", MediaType.LIVE_TV.value.toString()).add("stream_id", "103").build()
        val sent = rawAnswer { repository.sendReportRequest(report, it) }
        assertEquals("success", sent.getString("status"))

        val reports = answer { ok, failed -> repository.getReportsList("501", ok, failed) }.data.orEmpty()
        val listed = reports.first { it.report_id == sent.getJSONObject("data").getString("report_id") }
        assertEquals("Pending" to "Black screen", listed.status to listed.comment)
    }

    @Test
    fun tmdbSearchSeasonsEpisodesAndRequests() {
        val found = answer { ok, failed -> repository.searchTMDB(MediaType.MOVIE.value, "paper", ok, failed) }.data.orEmpty()
        assertEquals(listOf(9502), found.map { it.id })
        val seasons = answer { ok, failed -> repository.searchTMDBSeriesSeason("9601", ok, failed) }.data?.seasons
        assertEquals(listOf(1), seasons?.map { it.season_number })
        val episodes = answer { ok, failed -> repository.searchTMDBSeriesEpisode("9601", 1, ok, failed) }.data?.episodes.orEmpty()
        assertEquals("Call Out", episodes.first { it.episode_number == 1 }.name)

        val request = FormBody.Builder().add("user_id", "501").add("report_option_type", MediaType.MOVIE.value.toString())
            .add("tmdb_id", "9502").add("title", "Paper Kites").add("release_year", "2023-06-30").build()
        assertEquals("success", rawAnswer { repository.sendTmdbRequest(request, it) }.getString("status"))
        val requests = answer { ok, failed -> repository.getTmdbRequest("501", ok, failed) }.data.orEmpty()
        assertEquals("Pending", requests.first { it.tmdb_id == "9502" }.status)
    }
}
