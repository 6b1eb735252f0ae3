package io.device.neun

import android.app.Application

/**
 * Start-up work that needs only the preferences: the debug log resumes recording when it was left
 * on.
 */
object AppInitializer {
    fun initialize(application: Application) {
        DebugLogManager.init(application)
        DebugLogManager.isRecording = PrefsStore.getBoolean(PrefKeys.KEY_SAVE_DEBUG_LOGS)
    }
}
