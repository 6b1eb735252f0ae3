package io.device.neun

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Catches crashes: writes each one to a file under crash_logs, to the debug log when debug logs
 * are saved, and to logcat when console logs are on, then opens the crash screen and lets the
 * previous handler end the process.
 */
object CrashLogHandler {
    const val EXTRA_CRASH_LOG = "CRASH_LOG"
    var consoleLogsEnabled = true
    var saveDebugLogs = false
    var emails: Array<String> = emptyArray()
        private set
    var emailSubject = ""
        private set
    var emailBody = ""
        private set

    fun init(context: Context, crashActivity: Class<out Activity>) {
        val appContext = context.applicationContext ?: context
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            try {
                val report = writeCrashLog(appContext, thread, error)
                appContext.startActivity(Intent(appContext, crashActivity)
                    .putExtra(EXTRA_CRASH_LOG, report)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            } catch (e: Exception) {
                Log.e("CrashLogHandler", "Could not report the crash", e)
            }
            previous?.uncaughtException(thread, error)
        }
    }

    fun setEmailConfig(emails: Array<String>, subject: String, body: String) {
        this.emails = emails
        emailSubject = subject
        emailBody = body
    }

    fun crashLogDirectory(context: Context) = File(context.filesDir, "crash_logs")

    /**
     * Returns the report it wrote.
     */
    fun writeCrashLog(context: Context, thread: Thread, error: Throwable): String {
        val trace = StringWriter().also { error.printStackTrace(PrintWriter(it)) }.toString()
        val report = "Thread: ${thread.name}\nTime: ${System.currentTimeMillis()}\n$trace"
        val dir = crashLogDirectory(context).apply { mkdirs() }
        File(dir, "crash_${System.currentTimeMillis()}.txt").writeText(report)
        if (consoleLogsEnabled) Log.e("CrashLogHandler", report)
        if (saveDebugLogs) DebugLogManager.append("E", "CRASH", report)
        return report
    }
}
