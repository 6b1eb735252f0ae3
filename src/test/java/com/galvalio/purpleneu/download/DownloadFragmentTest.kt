package com.galvalio.purpleneu.download

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.galvalio.purpleneu.dashboard.new_ui.DashboardNewActivity
import com.galvalio.purpleneu.utils.AppData
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status
import io.device.neun.DashboardStreamType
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandIns
import java.io.File

/**
 * The downloads screen as the home tile opens it, over the demo line: a finished movie download is
 * listed, plays from its file, and is deleted from its long-press options.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadFragmentTest {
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
        assertTrue(StandInUser.await { done -> PurpleSDK.fetchVod().onResponse(done).onError(done).execute() } is Int)
    }

    @After
    fun leave() = StandInUser.leave()

    /** The view of the screen that shows [text]. */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aFinishedDownloadIsListedPlaysFromItsFileAndIsDeleted() {
        val appData = GlobalContext.get().get<AppData>()
        var finished: Download? = null
        appData.downloadUpdates.subscribe { if (it.status == Status.COMPLETED) finished = it }
        appData.downloadMovie(app, VodModel(stream_id = "201", name = "Harbour Lights", container_extension = "mp4", category_id = "10")) {}
        StandInUser.until("download") { finished != null }
        val file = File(finished!!.file)

        val screen = Screens.start(Intent(app, DashboardNewActivity::class.java)
            .putExtra("STREAM_TYPE", DashboardStreamType.DASH_NEW_DOWNLOADS)).get()
        val root = screen.window.decorView
        StandInUser.until("list") { find(root, "Harbour Lights") != null }
        assertTrue(find(root, app.getString(R.string.movies))!!.isShown)
        // The poster's title is in its name bar: the click goes to the poster
        val movie = generateSequence(find(root, "Harbour Lights")) { it.parent as? View }.first { it.hasOnClickListeners() }

        movie.performClick()
        StandInUser.until("player") { shadowOf(screen).peekNextStartedActivity() != null }
        val player = shadowOf(screen).nextStartedActivity
        assertEquals("com.galvalio.purpleneu.player.PlayerActivity", player.component?.className)
        assertEquals(file.path, player.getParcelableExtra("PLAYER_MODEL", PlayerModel::class.java)!!.url)
        assertTrue(player.getBooleanExtra("FROM_DOWNLOAD", false))
        assertEquals(PSStreamType.VOD, player.getSerializableExtra("STREAM_TYPE"))

        movie.performLongClick()
        Screens.step()
        val options = shadowOf(app).latestPopupWindow!!
        find(options.contentView, app.getString(R.string.delete))!!.performClick()
        assertFalse(options.isShowing)
        StandInUser.until("deleted") { screen.requireViewById<View>(R.id.txtNoDataMsg).isShown }
        assertFalse(file.exists())
        assertFalse(movie.isShown)
    }
}
