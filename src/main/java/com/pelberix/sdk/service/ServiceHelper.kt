/*
 * Starts a service from an intent, using a foreground start on Android O and later when
 * isForeground is set. A failed start is logged and returned as false rather than thrown. A
 * companion check reports whether MassiveService appears among the running services.
 */
package com.pelberix.sdk.service

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.pelberix.sdk.MassiveService
import com.pelberix.sdk.utils.Logger

class ServiceHelper(var isForeground: Boolean = false) {

    fun startService(context: Context, intent: Intent) = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isForeground) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
        true
    } catch (err: Exception) {
        Logger.e(TAG, "Failed to start service", err)
        false
    }


    companion object {
        private const val TAG = "Service"

        fun isServiceRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningServices = manager.getRunningServices(Int.MAX_VALUE)
            // Matches on class name, so any running instance of that class counts.
            return runningServices.count { it.service.className == MassiveService::class.java.name } > 0
        }
    }


}
