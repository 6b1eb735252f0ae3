package com.galvalio.purpleneu.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.galvalio.purpleneu.dashboard.DashboardActivity
import com.galvalio.purpleneu.dashboard.new_ui.DashboardNewActivity
import io.device.neun.CommonDialog
import io.device.neun.DashboardStreamType
import io.device.neun.R
import io.device.neun.Screens
import io.device.neun.StandInUser.await
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandIns

/**
 * The two ways in after the splash, against the stand-in panel and IPTV server: the device code
 * that a customer activates on the panel, and the line's user name and password.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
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

    private fun open(screen: Class<out Activity>): ActivityController<out Activity> = Screens.start(Intent(app, screen))

    /** Drives the screen until [ready] holds, 20 s at most. */
    private fun <T> until(ready: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            ready()?.let { return it }
            check(System.currentTimeMillis() < end) { "the screen did not get there" }
            Screens.step()
        }
    }

    private fun nextScreen(activity: Activity) = until { shadowOf(activity).nextStartedActivity?.component?.className }

    /** What the panel's web page does when the customer types the device code and the line's login. */
    private fun activateOnThePanel(code: String, username: String, password: String) {
        val form = FormBody.Builder().add("device_code", code).add("username", username).add("password", password).build()
        OkHttpClient().newCall(Request.Builder().url(servers.panelUrl() + "/api/device/activate").post(form).build()).execute().close()
    }

    @Test
    fun theDeviceCodeActivatedOnThePanelLogsTheDeviceIn() {
        val controller = open(ActivateDeviceActivity::class.java)
        val screen = controller.get()
        val code = until { screen.requireViewById<TextView>(R.id.tvDeviceCode).text.toString().ifEmpty { null } }

        // The other way in is one click away
        screen.requireViewById<TextView>(R.id.btnLoggedIn).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        activateOnThePanel(code, "demo", "demo123")
        assertEquals("com.galvalio.purpleneu.dashboard.DashboardActivity", nextScreen(screen))
        assertTrue(screen.isFinishing)
        assertEquals("demo", PurpleSDK.getConnection()!!.username)
        assertEquals(code, PurpleSDK.getConnection()!!.loginCode)
        // The first dashboard reads the line's account
        assertEquals("demo", account()?.username)
        controller.pause().stop().destroy()
    }

    /** The account of the current line, as the dashboard's profile and expiry reminder read it. */
    private fun account() = await { done -> PurpleSDK.db.xstreamUserInfo().getXstreamUserInfo(done) } as XstreamUserInfoModel?

    @Test
    fun aLineLoggedInBelowTheActivationStaysUntilALogoutWhichTheNextStartAsksAgainFor() {
        val activation = open(ActivateDeviceActivity::class.java)
        until { activation.get().requireViewById<TextView>(R.id.tvDeviceCode).text.toString().ifEmpty { null } }
        activation.get().requireViewById<TextView>(R.id.btnLoggedIn).performClick()
        val login = Screens.start(shadowOf(activation.get()).nextStartedActivity)
        logIn(login.get(), "trial", "trial123")
        assertEquals(DashboardActivity::class.java.name, nextScreen(login.get()))
        // The activation screen, still below, checks its code again 5 s later
        val end = System.currentTimeMillis() + 7_000
        while (System.currentTimeMillis() < end) Screens.step()
        assertEquals("trial", PurpleSDK.getConnection()?.username)

        // Log out in the settings
        val settings = Screens.start(Intent(app, DashboardNewActivity::class.java).putExtra("STREAM_TYPE", DashboardStreamType.DASH_NEW_SETTINGS))
        val rows = (settings.get() as DashboardNewActivity).contentFragment!!.requireView().findViewById<VerticalGridView>(R.id.vgvSetting)
        rows.selectedPosition = 12
        Screens.step()
        rows.findViewHolderForAdapterPosition(12)!!.itemView.findViewById<View>(R.id.card).performClick()
        (ShadowDialog.getLatestDialog() as CommonDialog).dialogBinding.txtDialogBtn2.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(settings.get()).nextStartedActivity.component?.className)

        // The next start asks for a line; the same line logged in again has its account
        val splash = Screens.start(Screens.launcher(app))
        val again = Screens.start(until { shadowOf(splash.get()).nextStartedActivity })
        assertEquals(LoginActivity::class.java, again.get().javaClass)
        logIn(again.get(), "trial", "trial123")
        assertEquals(DashboardActivity::class.java.name, nextScreen(again.get()))
        assertEquals("trial", account()?.username)
    }

    @Test
    fun theLinesUserNameAndPasswordLogIn() {
        val controller = open(LoginActivity::class.java)
        val screen = controller.get()
        screen.requireViewById<EditText>(R.id.etUserName).setText("demo")
        screen.requireViewById<EditText>(R.id.etPassword).setText("demo123")
        screen.requireViewById<TextView>(R.id.btnLogin).performClick()
        assertEquals("com.galvalio.purpleneu.dashboard.DashboardActivity", nextScreen(screen))
        assertTrue(screen.isFinishing)
        assertEquals("demo", PurpleSDK.getConnection()!!.username)
        assertEquals(servers.iptvUrl(), PurpleSDK.getConnection()!!.domainUrl)
        controller.pause().stop().destroy()
    }

    @Test
    fun whileThePanelCantBeReachedTheScreenAsksForCodesAgainUntilOneComes() {
        servers.stop()
        val controller = try {
            val controller = open(ActivateDeviceActivity::class.java)
            val retry = controller.get().requireViewById<TextView>(R.id.tvRetry)
            until { retry.text.toString().takeIf { it.startsWith("Retry Count: ") && it.removePrefix("Retry Count: ").toInt() >= 2 } }
            controller
        } finally {
            servers = StandIns.start()
        }
        val code = controller.get().requireViewById<TextView>(R.id.tvDeviceCode)
        until { code.text.toString().ifEmpty { null } }
        controller.pause().stop().destroy()
    }

    private fun logIn(screen: Activity, username: String, password: String) {
        screen.requireViewById<EditText>(R.id.etUserName).setText(username)
        screen.requireViewById<EditText>(R.id.etPassword).setText(password)
        screen.requireViewById<TextView>(R.id.btnLogin).performClick()
    }

    @Test
    fun blankFieldsAndARefusedLoginStayOnTheLogin() {
        val controller = open(LoginActivity::class.java)
        val screen = controller.get()
        logIn(screen, " ", "demo123")
        assertEquals(app.getString(R.string.model_login_invalid_email_password), ShadowToast.getTextOfLatestToast())
        logIn(screen, "demo", "")
        assertEquals(app.getString(R.string.model_login_invalid_password), ShadowToast.getTextOfLatestToast())
        // The IPTV server refuses the password: the user stays to mend it
        logIn(screen, "demo", "wrong")
        repeat(60) { Screens.step() }
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertEquals(null, PurpleSDK.getConnection())
        assertTrue(!screen.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun withThePanelUnreachableTheLoginFailsWithTheError() {
        val controller = open(LoginActivity::class.java)
        val screen = controller.get()
        servers.stop()
        try {
            logIn(screen, "demo", "demo123")
            assertEquals(app.getString(R.string.login_error), until { ShadowToast.getTextOfLatestToast() })
        } finally {
            servers = StandIns.start()
        }
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        controller.pause().stop().destroy()
    }
}
