package com.galvalio.purpleneu.utils

import android.app.Application
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDataTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        PrefsStore.init(app)
        startKoin { androidContext(app) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun clearingTheCacheEmptiesItAndItsSizeReadsZero() {
        File(app.cacheDir, "posters").mkdirs()
        File(app.cacheDir, "posters/a.jpg").writeBytes(ByteArray(4096))
        val appData = AppData()
        assertNotEquals("0 B", appData.getCacheSize())

        appData.clearCache()
        assertEquals("0 B", appData.getCacheSize())
        assertTrue(app.cacheDir.exists())
    }

    @Test
    fun aDownloadedUpdateIsHandedToTheInstallerThroughTheProvider() {
        val apk = File(app.filesDir, "updates/app.apk").apply { parentFile!!.mkdirs(); writeText("apk") }
        val uri = AppData().getApkUri(app, apk.path)!!
        assertEquals("content", uri.scheme)
        assertEquals("io.device.neun.provider", uri.authority)
        assertEquals("apk", app.contentResolver.openInputStream(uri)!!.bufferedReader().readText())
    }

    @Test
    fun deviceTypeAndParentalLockComeFromTheSettings() {
        PrefsStore.put(PrefKeys.KEY_DEVICE_TYPE, "MOBILE")
        val appData = AppData()
        assertTrue(appData.isMobile)
        assertFalse(appData.parentalControl)

        PrefsStore.put(PrefKeys.KEY_PARENTAL_CONTROL_PWD, "1234")
        assertTrue(appData.parentalControl)
        appData.isDataRefreshing = true
        assertTrue(appData.isBlocked)
    }
}
