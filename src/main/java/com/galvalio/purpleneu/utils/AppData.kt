package com.galvalio.purpleneu.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.text.format.Formatter
import androidx.core.content.FileProvider
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import io.device.neun.FontSize
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import java.lang.ref.WeakReference

/**
 * App-wide state shared by the screens (one instance, from Koin): device type, theme, refresh
 * state and the screen flags, plus the network and cache checks.
 */
class AppData : KoinComponent {
    private val context: Context by inject()

    var isMobile = PrefsStore.getString(PrefKeys.KEY_DEVICE_TYPE) == "MOBILE"
    val isTv: Boolean get() = !isMobile
    var isSimpleTheme = PrefsStore.getString(PrefKeys.KEY_THEME_TYPE) == "SIMPLE"

    // True when the app settings say countries are matched by category id.
    var isCategoryIdAlias = false

    var isDataRefreshing = false
    var isEpgLoading = false

    /**
     * Content lists are not loaded while the data is being refreshed.
     */
    val isBlocked: Boolean get() = isDataRefreshing

    // Read by the onboarding screen as it starts; nothing turns it on.
    var onboardingEnabled = false

    var isDataFetched = false
    var isDataSynced = false

    var isChannelsInRow = false
    var isExpanded = false
    var isRowLayout = false
    var hideLogo = false
    var isTintEnabled = false
    var skipContentFocus = false
    var restoreDateFocus = false
    var epgDisabled = false

    // The details of the item last opened, which the player reads.
    var mediaInfo: MediaInfoModel? = null

    // The line the app works with, saved when the start or a login has authorised it.
    var connectionInfo: ConnectionInfoModel? = null

    fun saveConnectionInfo(connection: ConnectionInfoModel) {
        connectionInfo = connection
    }

    /**
     * A line that a login code gave keeps the panel's answer (ModelServerInfo) to read.
     */
    fun isValidLogin(connection: ConnectionInfoModel?): Boolean = !connection?.codeLoginData.isNullOrEmpty()

    /**
     * Forgets the line and what was opened with it, and the refresh state (the app is leaving).
     */
    fun clearData() {
        connectionInfo = null
        mediaInfo = null
        isDataRefreshing = false
        isEpgLoading = false
        isDataFetched = false
        isDataSynced = false
    }

    /**
     * Parental control is on once a PIN is set.
     */
    val parentalControl: Boolean get() = PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD).isNotEmpty()

    // Emits each font size the user picks.
    val fontSizeSubject: PublishSubject<FontSize> = PublishSubject.create()

    private var currentActivity: WeakReference<Activity>? = null

    fun onActivityResume(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    /**
     * Lets go of the screen that was last resumed.
     */
    fun releaseResources() {
        currentActivity = null
    }

    fun isNetworkAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    // Every change of a download's status or progress that the downloader reports, on the main
    // thread.
    val downloadUpdates: PublishSubject<Download> = PublishSubject.create()

    private var downloader: Fetch? = null

    /**
     * The app's download manager, made on first use; it reports each change to downloadUpdates.
     */
    fun getDownloader(context: Context): Fetch = downloader ?: Fetch.getInstance(FetchConfiguration.Builder(context).build())
        .addListener(object : FetchListener {
            override fun onAdded(download: Download) = downloadUpdates.onNext(download)
            override fun onQueued(download: Download, waitingOnNetwork: Boolean) = downloadUpdates.onNext(download)
            override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) =
                downloadUpdates.onNext(download)
            override fun onCompleted(download: Download) = downloadUpdates.onNext(download)
            override fun onError(download: Download, error: Error, throwable: Throwable?) = downloadUpdates.onNext(download)
            override fun onDeleted(download: Download) = downloadUpdates.onNext(download)
        })
        .also { downloader = it }

    /**
     * Deletes a failed download with its partial file, so that it can be started again, then
     * calls back.
     */
    fun handleDownloadFailure(context: Context, downloadId: Int, onDone: () -> Unit) {
        getDownloader(context).delete(downloadId)
        onDone()
    }

    /**
     * The content URI through which the package installer reads a downloaded APK; null without a
     * file.
     */
    fun getApkUri(context: Context, filePath: String?): Uri? =
        filePath?.let { FileProvider.getUriForFile(context, context.packageName + ".provider", File(it)) }

    fun getCacheSize(): String = Formatter.formatFileSize(context, cacheDirs().sumOf { sizeOf(it) })

    fun clearCache() {
        cacheDirs().forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
