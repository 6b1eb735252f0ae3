/*
 * Gathers, once at construction, an anonymous ID, OS and device details from Build, and the host
 * app's package name and version. The ID is read from preferences and is generated and stored only
 * when absent, so the same ID carries over to later instances.
 */
package com.pelberix.sdk.system

import android.content.Context
import android.os.Build
import java.util.UUID

class SystemInfoProvider(context: Context, prefs: IPreferences) {
    val anonId: String
    val systemInfo: SystemInfo
    val packageInfo: PackageInfo

    init {
        anonId = prefs.getString(USER_ID_KEY) ?: generateAndSaveAnonId(prefs)

        val os = OSInfo(
            Build.VERSION.RELEASE,
            Build.VERSION.SDK_INT
        )

        val device = DeviceInfo(
            Build.MODEL,
            Build.BRAND,
            Build.DEVICE,
            Build.SUPPORTED_ABIS.joinToString(),
        )

        systemInfo = SystemInfo(os, device)

        val pm = context.packageManager
        // A missing package manager or a failed lookup leaves empty strings rather than raising an
        // error.
        packageInfo = if (pm == null) {
            PackageInfo("", "")
        } else {
            val name = context.packageName ?: ""
            var version=""
            try {
                version = pm.getPackageInfo(name, 0).versionName ?: ""
            } catch (err: Exception) {} //Ignore
            PackageInfo(name, version)
        }
    }

    private fun generateAndSaveAnonId(prefs: IPreferences): String {
        val id = UUID.randomUUID().toString()
        prefs.putString(USER_ID_KEY, id)
        return id
    }

    companion object {
        private const val USER_ID_KEY = "anonId"
    }

}
