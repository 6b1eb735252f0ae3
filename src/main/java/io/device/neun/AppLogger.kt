package io.device.neun

import android.util.Log

/**
 * The app's logger: writes to logcat and, while debug logs are being recorded, to the debug log
 * that DebugLogManager keeps.
 */
object AppLogger {
    private const val DEFAULT_TAG = "Neun"

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag.ifEmpty { DEFAULT_TAG }, message)
        DebugLogManager.append("D", tag, message)
    }

    @JvmStatic
    fun log(message: String) = log(DEFAULT_TAG, message)

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag.ifEmpty { DEFAULT_TAG }, message)
        DebugLogManager.append("E", tag, message)
    }
}
