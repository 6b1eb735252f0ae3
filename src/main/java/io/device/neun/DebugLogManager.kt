package io.device.neun

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Records the app's log lines to a file while recording is on (Settings, Debug logs), and turns
 * them into a log file with a header when recording stops.
 */
object DebugLogManager {
    private const val CURRENT_FILE = "current.log"
    private var directory: File? = null
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    @Volatile
    var isRecording = false

    fun init(context: Context) {
        directory = File(context.filesDir, "debug_logs")
    }

    fun logDirectory(): File = checkNotNull(directory) { "DebugLogManager.init was not called" }

    fun ensureDirectory() {
        logDirectory().mkdirs()
    }

    /**
     * Lines are dropped while recording is off or before init.
     */
    fun append(level: String, tag: String, message: String) {
        if (!isRecording || directory == null) return
        val line = "${timeFormat.format(Date())} $level/$tag: $message\n"
        synchronized(this) {
            ensureDirectory()
            File(logDirectory(), CURRENT_FILE).appendText(line)
        }
    }

    /**
     * Writes the header and the lines recorded so far to a new file and starts the next
     * recording empty. Null when nothing was recorded.
     */
    fun createLogFile(fileName: String?, header: String): File? = synchronized(this) {
        val current = File(logDirectory(), CURRENT_FILE)
        if (!current.exists() || current.length() == 0L) return null
        val file = File(logDirectory(), fileName ?: "debug_log_${System.currentTimeMillis()}.txt")
        file.writeText(header + current.readText())
        current.delete()
        file
    }
}
