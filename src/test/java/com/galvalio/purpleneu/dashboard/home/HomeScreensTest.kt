package com.galvalio.purpleneu.dashboard.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.VerticalGridView
import com.galvalio.purpleneu.dashboard.home.appslist.AppListActivity
import com.galvalio.purpleneu.dashboard.home.notifications.NotificationActivity
import com.galvalio.purpleneu.dashboard.new_ui.ProfileDialog
import com.galvalio.purpleneu.dashboard.sport.SportGuideActivity
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.R
import io.device.neun.RecordingViewModel
import io.device.neun.Screens
import io.device.neun.StandInUser
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandIns
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The home's own screens against the stand-in servers, as the home tiles open them: the
 * notifications inbox, the installed apps, the sports guide and the profile of the stored line.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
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
    fun setUp() = Screens.online(app)

    @After
    fun tearDown() {
        // Each test creates the application again, whose onCreate starts Koin
        stopKoin()
    }

    /** Drives the main looper until [done] holds. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Screens.step()
        }
    }

    /** Runs an SDK request and idles the main looper until one of its listeners answered. */
    private fun await(start: ((Any?) -> Unit) -> Unit): Any? {
        val results = ArrayList<Any?>()
        start { results.add(it) }
        until { results.isNotEmpty() }
        return results[0]
    }

    @Test
    fun theInboxListsTheUsersMessagesAndDeleteAllEmptiesIt() {
        // The activated device 482913 belongs to the demo user (501), as the login keeps it
        PrefsStore.put(PrefKeys.KEY_ACTIVATE_DEVICE_CODE, "482913")
        await { done -> GlobalContext.get().get<RecordingViewModel>().saveSession { done(Unit) } }

        var inbox = Screens.start(Intent(app, NotificationActivity::class.java)).get()
        val grid = inbox.requireViewById<VerticalGridView>(R.id.vgvNotification)
        until { grid.adapter != null }
        // The message for everyone and the demo user's own, both new on the first visit
        assertEquals(2, grid.adapter!!.itemCount)
        assertEquals("2 New Messages | 2 Messages", inbox.requireViewById<TextView>(R.id.txtMessageCount).text.toString())

        inbox.requireViewById<View>(R.id.btnDeleteNotification).performClick()
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("2 notifications deleted", ShadowToast.getTextOfLatestToast())
        assertNull(grid.adapter)
        // The open inbox shows the empty state at once
        assertEquals("0 Messages", inbox.requireViewById<TextView>(R.id.txtMessageCount).text.toString())
        assertEquals(View.VISIBLE, inbox.requireViewById<View>(R.id.txtNoData).visibility)
        assertEquals(View.GONE, inbox.requireViewById<View>(R.id.btnDeleteNotification).visibility)

        // Opened again: nothing left, and the empty state shows
        inbox = Screens.start(Intent(app, NotificationActivity::class.java)).get()
        val noData = inbox.requireViewById<View>(R.id.txtNoData)
        until { noData.visibility == View.VISIBLE }
        assertEquals("0 Messages", inbox.requireViewById<TextView>(R.id.txtMessageCount).text.toString())
    }

    @Test
    fun theAppsListShowsTheInstalledAppsAndLaunchesTheChosenOne() {
        val packages = shadowOf(app.packageManager)
        fun install(packageName: String, label: String, flags: Int) {
            packages.installPackage(PackageInfo().apply {
                this.packageName = packageName
                applicationInfo = ApplicationInfo().apply { this.packageName = packageName; this.flags = flags; nonLocalizedLabel = label }
            })
            val main = ComponentName(packageName, "$packageName.Main")
            packages.addActivityIfNotPresent(main).nonLocalizedLabel = label
            packages.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        install("com.example.radio", "Radio", 0)
        install("com.example.settings", "System Settings", ApplicationInfo.FLAG_SYSTEM)

        val apps = Screens.start(Intent(app, AppListActivity::class.java)).get()
        val grid = apps.requireViewById<VerticalGridView>(R.id.vgvApps)
        until { grid.adapter != null && grid.childCount > 0 }
        // Neither the system app nor this app itself
        assertEquals(1, grid.adapter!!.itemCount)
        assertEquals("Radio", grid.getChildAt(0).requireViewById<TextView>(R.id.txtAppName).text.toString())

        grid.getChildAt(0).performClick()
        assertEquals("com.example.radio", shadowOf(apps).nextStartedActivity.component?.packageName)
    }

    @Test
    fun theSportsGuideLoadsItsPageAndHidesTheProgressOnceItHasLoaded() {
        val guide = Screens.start(Intent(app, SportGuideActivity::class.java)).get()
        val web = guide.requireViewById<WebView>(R.id.webView)
        val progress = guide.requireViewById<View>(R.id.progressBar)
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith("https://www.tvsportguide.com/widget/"))
        assertEquals(View.VISIBLE, progress.visibility)

        shadowOf(web).webViewClient.onPageFinished(web, url)
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun theProfileShowsTheStoredLinesAccount() {
        StandInUser.saveLine(servers, "demo", "demo123")

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ProfileDialog.newInstance().show(host.supportFragmentManager, ProfileDialog.getTag())
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.supportFragmentManager.findFragmentByTag(ProfileDialog.getTag()) as ProfileDialog
        fun text(id: Int) = dialog.requireView().requireViewById<TextView>(id).text.toString()
        until { text(R.id.txtUsername).isNotEmpty() }

        assertEquals("demo", text(R.id.txtUsername))
        assertEquals("Active", text(R.id.txtStatus))
        assertEquals("2", text(R.id.txtMaxConnections))
        assertEquals("0", text(R.id.txtActiveConnections))
        // The demo line runs 400 more days
        val expiry = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(System.currentTimeMillis() + 400 * 24 * 3600_000L)
        assertEquals(expiry, text(R.id.txtExpiryDate))
        // No device code was kept for a line logged in by name
        assertEquals("N/A", text(R.id.txtDeviceCode))
    }
}
