package com.galvalio.purpleneu.utils.dialogs

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.galvalio.purpleneu.utils.AppData
import io.device.neun.PrefsStore
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.StandIns
import java.io.File

/**
 * The app update download: AppDownloadDialog queues the file on AppData's downloader, follows its
 * reports and hands on the file once the download is complete.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDownloadDialogTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    companion object {
        private lateinit var servers: StandIns

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StandIns.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.stop()
    }

    @Before
    fun setUp() {
        PrefsStore.init(app)
        startKoin {
            androidContext(app)
            modules(module { single { AppData() } })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theDownloadCompletesWithTheServedFileOnDisk() {
        val url = servers.iptvUrl() + "/movie/demo/demo123/201.mp4"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var downloaded: String? = null
        AppDownloadDialog.newInstance(url) { downloaded = it }.show(activity.supportFragmentManager, AppDownloadDialog.TAG)

        val deadline = System.currentTimeMillis() + 20_000
        while (downloaded == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val file = File(downloaded ?: "")
        assertEquals(activity.filesDir, file.parentFile)
        assertEquals("update.apk", file.name)
        val served = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(served, file.readBytes())
    }

    @Test
    fun aDownloadThatCannotStartSaysSoAndClosesTheDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppDownloadDialog.newInstance("not a url") {}.show(activity.supportFragmentManager, AppDownloadDialog.TAG)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Download Initiate Failed", ShadowToast.getTextOfLatestToast())
        assertNull(activity.supportFragmentManager.findFragmentByTag(AppDownloadDialog.TAG))
    }
}
