/*
 * Shows a grid of the launchable, non-system apps installed on the device, excluding this app, and
 * starts whichever one is tapped. onCreate inflates the binding and calls getAppsList. getAppsList
 * runs fetchAppsList on the IO dispatcher inside a main-thread coroutine, then passes the
 * deduplicated, name-sorted list to populateGrid. The coroutine is kept in loadJob so that
 * onDestroy can cancel it. createAppInfo and AppInfo separately build a detailed record from a
 * PackageInfo.
 */
package com.galvalio.purpleneu.dashboard.home.appslist

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import com.galvalio.purpleneu.models.AppModel
import io.device.neun.ActivityAppListBinding
import io.device.neun.AppListAdapter
import io.device.neun.AppResources
import io.device.neun.BaseActivity
import io.device.neun.ContextResources
import io.device.neun.configureVerticalGrid
import io.device.neun.runSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppListActivity : BaseActivity() {

    lateinit var binding: ActivityAppListBinding

    /**
     * The CoroutineScope in getAppsList is not bound to the activity, so cancelling this job in
     * onDestroy is what stops the load.
     */
    private var loadJob: Job? = null

    override fun onDestroy() {
        loadJob?.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAppListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupWindowFlags()
        getAppsList()
    }

    fun getAppsList() {

        loadJob = CoroutineScope(Dispatchers.Main).launch {
            val appList = withContext(Dispatchers.IO) {
                fetchAppsList()
            }

            populateGrid(appList)
        }
    }

    /**
     * Queries every activity matching ACTION_MAIN with CATEGORY_LAUNCHER. An app with two launcher
     * activities matches twice, which is why distinctBy runs below.
     */
    private suspend fun fetchAppsList(): List<AppModel> = withContext(Dispatchers.IO) {

        val packageManager = packageManager

        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)

        val appList = packageManager.queryIntentActivities(mainIntent, 0)

        val resultList = mutableListOf<AppModel>()

        for (app in appList) {

            val packageName = app.activityInfo.packageName
            val packageInfo = packageManager.getApplicationInfo(packageName, 0)

            // Skip system apps and this app itself
            val isSystem: Boolean = isSystemApp(packageInfo)
            // applicationInfo here is this activity's own, so the second check drops this app's
            // package.
            if (!isSystem && applicationInfo.packageName != packageName) {

                // Icon and banner lookups go through runSafely with a null fallback argument, and
                // AppModel accepts null for both.
                val icon = runSafely(null) {
                    packageManager.getApplicationIcon(packageName)
                }
                val banner = runSafely(null) {
                    packageManager.getApplicationBanner(packageName)
                }
                val title = app.loadLabel(packageManager).toString()

                resultList.add(
                    AppModel(
                        appIcon = icon,
                        appBanner = banner,
                        appName = title,
                        packageName = packageName
                    )
                )
            }


        }

        // Remove duplicate package
        val duplicatesRemoval = resultList.distinctBy { it.packageName }


        // distinctBy keeps the first entry per package. The sort then uses case-sensitive String
        // order, so "Zoom" comes before "apple".
        val sortedAppList  = duplicatesRemoval.sortedBy { it.appName }

        sortedAppList

    }

    // Function to check if the app is a system app
    private fun isSystemApp(pkgInfo: ApplicationInfo): Boolean {
        // The infix and binds tighter than !=, so the flags are masked before the comparison.
        // Updated system apps also carry FLAG_SYSTEM.
        return pkgInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
    }

    /**
     * Runs on the main thread because getAppsList calls it after withContext returns.
     */
    private fun populateGrid(list: List<AppModel>) {

        hideLoader()


        val desiredWidth = ContextResources.getDimensionPixelSize(
            this,
            AppResources.Dimen.appItemWidth
        )

        val appListAdapter = AppListAdapter(
            list,
            desiredWidth
        ) { listValue ->

            val launchIntent = packageManager.getLaunchIntentForPackage(listValue.packageName)
            startActivity(launchIntent)

        }


        binding.vgvApps.apply {
            // The grid has five columns; each cell uses the appItemWidth dimension passed to the
            // adapter.
            configureVerticalGrid(5)
            adapter = appListAdapter
        }
    }

    // Builds an AppInfo for the package; falls back to placeholder values when it has no ApplicationInfo
    fun createAppInfo(pm: PackageManager, pi: PackageInfo?): AppInfo? {
        if (pi == null) return null
        // When PackageInfo has no applicationInfo, the record uses empty strings, a null icon, -1
        // for both SDK levels and false for system.
        val appInfo = pi.applicationInfo
            ?: return AppInfo(pi.packageName, "", null, "", pi.versionName, pi.versionCode, -1, -1, false)

        return AppInfo(
            pi.packageName,
            appInfo.loadLabel(pm).toString(),
            appInfo.loadIcon(pm),
            appInfo.sourceDir,
            pi.versionName,
            pi.versionCode,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) appInfo.minSdkVersion else -1,
            appInfo.targetSdkVersion,
            appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
        )
    }

    class AppInfo(
        var packageName: String?,
        var name: String?,
        var icon: Drawable?,
        var path: String?,
        var versionName: String?,
        var versionCode: Int,
        var minSdk: Int,
        var targetSdk: Int,
        var system: Boolean
    ) {
        /**
         * Prints each field on its own indented line between braces.
         */
        override fun toString() =
            "{\n" +
                "    pkg name: $packageName\n" +
                "    app icon: $icon\n" +
                "    app name: $name\n" +
                "    app path: $path\n" +
                "    app v name: $versionName\n" +
                "    app v code: $versionCode\n" +
                "    app v min: $minSdk\n" +
                "    app v target: $targetSdk\n" +
                "    is system: $system\n" +
                "}"
    }

}
