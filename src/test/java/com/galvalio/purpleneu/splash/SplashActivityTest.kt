package com.galvalio.purpleneu.splash

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import io.device.neun.R
import io.device.neun.Screens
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
import standin.StandIns

/**
 * The start as the manifest joins it (its Application, then its launcher activity) against the
 * stand-in panel; and the offline panel that the splash shows when the device has no network.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))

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

    @Test
    fun withNoStoredDeviceOrLineTheStartLeadsToDeviceActivation() {
        assertEquals("com.galvalio.purpleneu.utils.MyApplication", app.javaClass.name)
        val controller = Screens.start(Screens.launcher(app))
        val splash = controller.get()
        assertEquals("com.galvalio.purpleneu.splash.SplashActivity", splash.javaClass.name)
        var next: Intent? = null
        val end = System.currentTimeMillis() + 20_000
        while (next == null && System.currentTimeMillis() < end) {
            Screens.step()
            next = shadowOf(splash).nextStartedActivity
        }
        assertEquals("com.galvalio.purpleneu.login.ActivateDeviceActivity", next?.component?.className)
        assertTrue(splash.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun withoutNetworkTheOfflinePanelOffersRetryWifiSettingsAndDownloads() {
        connectivity.setDefaultNetworkActive(false)
        val controller = Screens.start(Screens.launcher(app))
        val splash = controller.get()
        val panel = splash.requireViewById<View>(R.id.rlNoInternet)
        val retry = splash.requireViewById<View>(R.id.tvButton1)
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals(View.VISIBLE, splash.requireViewById<View>(R.id.llContinue).visibility)

        retry.performClick()
        assertEquals(View.VISIBLE, panel.visibility)

        // The Wi-Fi settings hide the panel; back from them, still offline, it shows again
        viewWithText(splash, R.string.wifi_settings).performClick()
        val settings = shadowOf(splash).nextStartedActivityForResult
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.intent.action)
        assertEquals(View.GONE, panel.visibility)
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertEquals(View.VISIBLE, panel.visibility)

        connectivity.setDefaultNetworkActive(true)
        retry.performClick()
        assertEquals(View.GONE, panel.visibility)

        splash.requireViewById<View>(R.id.btnWatchDownloads).performClick()
        assertEquals("com.galvalio.purpleneu.login.ActivateDeviceActivity", shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
        controller.pause().stop().destroy()
    }

    private fun viewWithText(activity: Activity, text: Int): View {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT)
        return found.single()
    }
}
