package com.galvalio.purpleneu.dashboard

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.VerticalGridView
import com.galvalio.purpleneu.leftmenu.LeftMenuView
import io.device.neun.CommonDialog
import io.device.neun.DateUtils
import io.device.neun.LeftMenuItem
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.R
import io.device.neun.Screens
import io.device.neun.StandInUser
import io.device.neun.StandInUser.await
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.StandIns

/**
 * The dashboard as a saved login opens it, against the stand-in servers: its left menu and the
 * home beside it, and the expiry reminder for a line that ends within the panel's reminder days
 * (the stand-in's trial line has three days left, the reminder starts seven days ahead). The
 * screens are named by class name, as the manifest names them: the test compiles before they
 * are in the build.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {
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
        // A parental PIN is set already, so the dashboard doesn't ask for one
        PrefsStore.put(PrefKeys.KEY_PARENTAL_CONTROL_PWD, "1234")
    }

    @After
    fun tearDown() {
        // Each test creates the application again, whose onCreate starts Koin
        stopKoin()
    }

    private fun logIn(username: String, password: String) = StandInUser.saveLine(servers, username, password)

    /** Opens the dashboard and drives it until [ready] holds. */
    private fun open(ready: (Activity) -> Boolean): ActivityController<out Activity> {
        val controller = Screens.start(Intent().setClassName(app, "com.galvalio.purpleneu.dashboard.DashboardActivity"))
        val end = System.currentTimeMillis() + 20_000
        while (!ready(controller.get())) {
            check(System.currentTimeMillis() < end) { "the dashboard did not get there" }
            Screens.step()
        }
        return controller
    }

    private fun latestCommonDialog() = ShadowDialog.getLatestDialog() as? CommonDialog

    private fun showsHome(dashboard: Activity) = (dashboard as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.fragment_container)?.javaClass?.name == "com.galvalio.purpleneu.dashboard.new_ui.DashboardNewFragment"

    @Test
    fun withASavedLoginTheDashboardShowsItsLeftMenuBesideTheHome() {
        logIn("demo", "demo123")
        val controller = open(::showsHome)
        val dashboard = controller.get()
        val menu = dashboard.requireViewById<LeftMenuView>(R.id.leftMenu)
        assertEquals(View.VISIBLE, menu.visibility)
        assertEquals(View.GONE, dashboard.requireViewById<View>(R.id.progressView).visibility)
        assertEquals(listOf(LeftMenuItem.HOME, LeftMenuItem.UPDATE_APP, LeftMenuItem.EXIT), menu.getCurrentMenuItems())
        // The panel's app settings came with the start
        assertEquals(7, PrefsStore.getAppSettings()?.data?.expiry_reminder)

        // The demo line has 400 days left: no reminder
        repeat(20) { Screens.step() }
        assertNull(latestCommonDialog())

        // Exit asks first
        val rows = menu.requireViewById<VerticalGridView>(R.id.gridView)
        assertEquals(3, rows.childCount)
        rows.getChildAt(2).performClick()
        assertEquals(app.getString(R.string.exit_title), latestCommonDialog()!!.dialogBinding.txtTitle.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    fun dPadRightFromTheLeftMenuReachesTheHomesFirstTile() {
        logIn("demo", "demo123")
        val controller = open(::showsHome)
        val root = controller.get().window.decorView
        StandInUser.until("the home's tiles") { (root.findViewById<View>(R.id.fl_live_tv)?.width ?: 0) > 0 }
        // The remote's first press leaves touch mode, on the menu's first row
        assertTrue(root.findViewById<View>(R.id.home_menu_item).requestFocusFromTouch())
        // D-pad Right as the window handles it: the views first, then the next focus to the right
        if (!root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))) {
            root.findFocus().focusSearch(View.FOCUS_RIGHT)?.requestFocus(View.FOCUS_RIGHT)
        }
        assertEquals(R.id.fl_live_tv, root.findFocus().id)
        controller.pause().stop().destroy()
    }

    @Test
    fun aLineCloseToItsExpiryGetsTheReminderUntilTheUserDeclinesIt() {
        logIn("trial", "trial123")
        var controller = open { latestCommonDialog() != null }
        val reminder = latestCommonDialog()!!
        assertEquals(app.getString(R.string.expiry_reminder_title), reminder.dialogBinding.txtTitle.text.toString())
        // The panel's message, with the expiry date where it has ##
        val expiry = DateUtils.formatDate(System.currentTimeMillis() + 3 * 24 * 3600_000L, "dd MMM yyyy")
        assertEquals("trial, Your subscription ends on \n $expiry\n. Contact your reseller to renew.",
            reminder.dialogBinding.txtMessage.text.toString())

        // "Do not show again" holds for this expiry date
        reminder.dialogBinding.txtDoNotShowAgain.performClick()
        controller.pause().stop().destroy()
        ShadowDialog.reset()
        controller = open(::showsHome)
        repeat(20) { Screens.step() }
        assertNull(latestCommonDialog())
        controller.pause().stop().destroy()
    }
}
