package com.galvalio.purpleneu.dashboard.tmdb

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.galvalio.purpleneu.dashboard.home.tmdb.TmdbActivity
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.galvalio.purpleneu.models.TmdbRequestModel
import io.device.neun.ApiRepository
import io.device.neun.CommonDialog
import io.device.neun.MediaType
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.R
import io.device.neun.Screens
import io.device.neun.StandInUser
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandIns

/**
 * The content request screen against the stand-in panel, as the demo user (501, device 482913)
 * works it: a search by title, a request for a released movie that the app lacks, the user's
 * requests with their status filter; and the rules that keep a request from being sent.
 */
@RunWith(RobolectricTestRunner::class)
class TmdbRequestTest {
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
        StandInUser.logIn(servers, "demo", "demo123", "482913")
    }

    @After
    fun tearDown() = StandInUser.leave()

    /** The request screen, opened for a search as the app's search hands one on. */
    private fun search(type: PSStreamType, text: String): Activity {
        val intent = Intent(app, TmdbActivity::class.java).putExtra("STREAM_TYPE", type).putExtra("SEARCH_TEXT", text)
        val screen = Screens.start(intent).get()
        StandInUser.until("search results") { rows(screen).childCount > 0 }
        return screen
    }

    private fun rows(screen: Activity) = screen.requireViewById<VerticalGridView>(R.id.vgvTmdb)

    private fun text(row: View, id: Int) = row.requireViewById<TextView>(id).text.toString()

    @Test
    fun aReleasedMovieThatTheAppLacksIsRequestedAndListedWithItsStatus() {
        val screen = search(PSStreamType.VOD, "paper")
        val row = rows(screen).getChildAt(0)
        assertEquals("Paper Kites", text(row, R.id.txtTitle))
        assertEquals(app.getString(R.string.send_request), text(row, R.id.btnSendRequest))

        row.requireViewById<TextView>(R.id.btnSendRequest).performClick()
        StandInUser.until("the request's answer") { ShadowDialog.getLatestDialog() is CommonDialog }
        assertEquals(app.getString(R.string.request_sent_msg),
            (ShadowDialog.getLatestDialog() as CommonDialog).dialogBinding.txtMessage.text.toString())
        StandInUser.until("the row's new status") {
            text(rows(screen).getChildAt(0), R.id.btnSendRequest) == app.getString(R.string.status_pending)
        }

        // The user's requests, newest first, each with its status
        screen.requireViewById<TextView>(R.id.btnMyRequests).performClick()
        StandInUser.until("the user's requests") { rows(screen).childCount == 2 }
        assertEquals(listOf("Paper Kites", "The Long Tide"), (0..1).map { text(rows(screen).getChildAt(it), R.id.txtTitle) })
        assertEquals(listOf("Pending", "In progress"), (0..1).map { text(rows(screen).getChildAt(it), R.id.txtCategoryName) })

        // The status filter keeps the requests in progress
        screen.requireViewById<TextView>(R.id.txtFilterType).performClick()
        Screens.step()
        val options = shadowOf(app).latestPopupWindow.contentView.requireViewById<RecyclerView>(R.id.rvFilterList)
        options.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        StandInUser.until("the filtered list") { rows(screen).childCount == 1 }
        assertEquals("The Long Tide", text(rows(screen).getChildAt(0), R.id.txtTitle))
        assertEquals("In Progress", screen.requireViewById<TextView>(R.id.txtFilterType).text.toString())
    }

    @Test
    fun requestsSwitchedOffInTheAppSettingsShowTheSettingsMessageAndSendNothing() {
        val settings = PrefsStore.getAppSettings()!!
        PrefsStore.put(PrefKeys.KEY_APP_SETTING,
            settings.copy(data = settings.data!!.copy(is_tmdb_request_disable = true, tmdb_custom_msg = "Requests open again in May")))
        val screen = search(PSStreamType.SERIES, "small")
        rows(screen).getChildAt(0).requireViewById<TextView>(R.id.btnSendRequest).performClick()
        repeat(10) { Screens.step() }
        assertEquals("Requests open again in May", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog() !is CommonDialog)
    }

    @Test
    fun aTitleThatIsInTheAppIsNotRequested() {
        StandInUser.await { done -> PurpleSDK.fetchSeries().onResponse(done).onError(done).execute() }
        val screen = search(PSStreamType.SERIES, "valley")
        rows(screen).getChildAt(0).requireViewById<TextView>(R.id.btnSendRequest).performClick()
        StandInUser.until("the local check") { ShadowToast.getTextOfLatestToast() != null }
        // The toast names the category where the app has it
        assertEquals("Drama Series is already in the app", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog() !is CommonDialog)
    }

    @Test
    fun aSingleEpisodeOfASeriesIsRequestedFromItsSeasons() {
        val search = search(PSStreamType.SERIES, "night")
        rows(search).getChildAt(0).requireViewById<TextView>(R.id.btnView).performClick()
        val series = Screens.start(shadowOf(search).nextStartedActivity).get()
        val seasons = series.requireViewById<VerticalGridView>(R.id.vgv_seasons)
        StandInUser.until("the seasons") { seasons.childCount == 1 }
        seasons.getChildAt(0).performClick()
        val episodes = series.requireViewById<VerticalGridView>(R.id.vgv_episodes)
        StandInUser.until("the season's episodes") { episodes.childCount == 2 }
        assertEquals("S1E2 - Black Ice", text(episodes.getChildAt(1), R.id.txtEpisodeTitle))

        episodes.getChildAt(1).requireViewById<TextView>(R.id.btnSendRequest).performClick()
        StandInUser.until("the request's answer") { ShadowDialog.getLatestDialog() is CommonDialog }
        StandInUser.until("the episode's new status") {
            text(episodes.getChildAt(1), R.id.btnSendRequest) == app.getString(R.string.status_pending)
        }
        assertEquals(app.getString(R.string.send_request), text(episodes.getChildAt(0), R.id.btnSendRequest))
        // The panel has the episode's request, titled series > season > episode
        val requests = StandInUser.await { done ->
            GlobalContext.get().get<ApiRepository>().getTmdbRequest("501", done, done)
        } as TmdbRequestModel
        assertEquals("Night Shift > S1 > E2:Black Ice", requests.data!!.first().title)
        assertEquals(MediaType.EPISODE.value, requests.data!!.first().report_option_type)
    }

    @Test
    fun theQrDialogShowsWhereToRequestFromAPhone() {
        val screen = search(PSStreamType.VOD, "tide")
        screen.requireViewById<TextView>(R.id.btnQrCode).performClick()
        Screens.step()
        val dialog = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentByTag(TmdbQrCodeDialog.TAG) as TmdbQrCodeDialog
        val text = dialog.requireView().requireViewById<TextView>(R.id.textView).text.toString()
        assertTrue(text, text.startsWith(app.getString(R.string.tmdb_qr_intro)))
        assertTrue(text, text.endsWith("https://app.example/request-form"))
    }
}
