package io.device.neun

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugLogTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    @Before
    fun setUp() {
        PrefsStore.init(app)
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    @After
    fun tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        DebugLogManager.isRecording = false
    }

    @Test
    fun recordingLeftOnAtStartKeepsLogLinesUntilTheLogFileIsMade() {
        PrefsStore.put(PrefKeys.KEY_SAVE_DEBUG_LOGS, true)
        AppInitializer.initialize(app)

        AppLogger.log("Splash", "config fetched")
        AppLogger.e("Player", "stream failed")
        val file = DebugLogManager.createLogFile(null, "HEADER\n")!!
        val text = file.readText()
        assertTrue(text.startsWith("HEADER\n"))
        assertTrue(text.contains("D/Splash: config fetched"))
        assertTrue(text.contains("E/Player: stream failed"))

        // The next file starts empty, and nothing is kept while recording is off.
        assertNull(DebugLogManager.createLogFile(null, "HEADER\n"))
        DebugLogManager.isRecording = false
        AppLogger.log("Splash", "not recorded")
        assertNull(DebugLogManager.createLogFile(null, "HEADER\n"))
    }

    @Test
    fun crashIsWrittenToAFileAndTheCrashScreenOpens() {
        var passedOn: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> passedOn = e }
        AppInitializer.initialize(app)
        CrashLogHandler.saveDebugLogs = true
        DebugLogManager.isRecording = true
        CrashLogHandler.init(app, MainApplicationToast::class.java)

        val crash = IllegalStateException("boom")
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)

        assertEquals(crash, passedOn)
        val logs = CrashLogHandler.crashLogDirectory(app).listFiles()!!
        assertEquals(1, logs.size)
        assertTrue(logs[0].readText().contains("IllegalStateException: boom"))
        assertTrue(DebugLogManager.createLogFile(null, "")!!.readText().contains("E/CRASH"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainApplicationToast::class.java.name, started.component?.className)
        assertFalse(started.getStringExtra(CrashLogHandler.EXTRA_CRASH_LOG).isNullOrEmpty())
    }
}
