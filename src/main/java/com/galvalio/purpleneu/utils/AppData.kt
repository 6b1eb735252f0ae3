package com.galvalio.purpleneu.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.text.format.Formatter
import androidx.core.content.FileProvider
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.tonyodev.fetch2.Request
import io.device.neun.AppLogger
import io.device.neun.ContentModelUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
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

    // The channel, movie or series that a screen opens the player or the detail screen with.
    var selectedModel: BaseModel? = null

    // The channel that a multi-screen cell opens full screen with.
    var selectedLiveChannel: LiveChannelModel? = null

    // The archived programmes by day of the channel whose catch-up screen is open.
    var catchupData: HashMap<String, ArrayList<CatchupShowModel>>? = null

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

    // ---- movies and episodes downloaded to watch offline

    private val downloadScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The downloader's downloads, handed to each observer once, as they stand. */
    fun getAllDownloadsLiveData(context: Context): DownloadsLiveData = DownloadsLiveData(getDownloader(context))

    fun downloadMovie(context: Context, model: VodModel?, onStatus: (Boolean) -> Unit) = startDownload(context, model, onStatus)

    /**
     * Queues the download of a movie, or of an episode of the series last opened (selectedModel),
     * into the app's download folder, with the posters that the download list shows; onStatus
     * tells whether it was queued. The request's group is the movie's or the series' id and its
     * tag the stream type, which the list groups and sorts the downloads by.
     */
    fun startDownload(context: Context, model: BaseModel?, onStatus: (Boolean) -> Unit) {
        val folder = File(context.getExternalFilesDir(null) ?: context.filesDir, "downloads").apply { mkdirs() }
        when (model) {
            is VodModel -> {
                val url = PurpleSDK.getMovieUrl(model.stream_id, model.container_extension)
                val id = model.stream_id?.toIntOrNull()
                if (url == null || id == null) return onStatus(false)
                val request = Request(url, File(folder, "movie_$id.${model.container_extension ?: "mp4"}").path)
                request.groupId = id
                request.tag = PSStreamType.VOD.name
                val poster = File(folder, "movie_$id.jpg")
                downloadScope.launch {
                    savePoster(ContentModelUtils.getIconUrl(model), poster)
                    startMovieDownload(request, model, poster, this@AppData, context, onStatus)
                }
            }
            is Episodes -> {
                val series = selectedModel as? SeriesModel
                val url = PurpleSDK.getSeriesEpisodeUrl(model.id, model.container_extension)
                val id = series?.series_id?.toIntOrNull()
                if (url == null || id == null) return onStatus(false)
                val request = Request(url, File(folder, "episode_${model.id}.${model.container_extension ?: "mp4"}").path)
                request.groupId = id
                request.tag = PSStreamType.SERIES.name
                val posterUrl = ContentModelUtils.getIconUrl(series)
                val poster = File(folder, "series_$id.jpg")
                val still = File(folder, "episode_${model.id}.jpg")
                downloadScope.launch {
                    savePoster(posterUrl, poster)
                    savePoster(model.movie_image, still)
                    startEpisodeDownload(request, model, posterUrl, poster, still, this@AppData, context, onStatus)
                }
            }
            else -> onStatus(false)
        }
    }

    /** Queues the model's download again, or, without one, the download's own request. */
    fun restartDownload(context: Context, model: BaseModel?, download: Download, onStatus: (Boolean) -> Unit) {
        if (model != null) return startDownload(context, model, onStatus)
        val request = Request(download.url, download.file)
        request.groupId = download.group
        request.tag = download.tag
        request.extras = download.extras
        getDownloader(context).enqueue(request, { onStatus(true) }, { onStatus(false) })
    }

    /**
     * Deletes one download (downloadId), or every download of a movie or series (streamId), with
     * their files and posters; onDeleted gets one of the deleted downloads, or null for none.
     */
    fun deleteDownload(context: Context, streamId: Int? = null, downloadId: Int? = null, onDeleted: (Download?) -> Unit) {
        val downloader = getDownloader(context)
        downloader.getDownloads { downloads ->
            val deleted = downloads.filter { if (downloadId != null) it.id == downloadId else it.group == streamId }
            deleted.forEach { downloader.delete(it.id) }
            downloadScope.launch {
                deleteDownloadGroupPosters(deleted)
                onDeleted(deleted.firstOrNull())
            }
        }
    }

    /** Saves the image for the download list; without one the list shows its placeholder. */
    private suspend fun savePoster(url: String?, file: File) = withContext(Dispatchers.IO) {
        if (url.isNullOrEmpty()) return@withContext
        try {
            OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) response.body?.byteStream()?.use { input -> file.outputStream().use { input.copyTo(it) } }
            }
        } catch (e: Exception) {
            AppLogger.log("savePoster >> $url: ${e.message}")
        }
    }

    fun getCacheSize(): String = Formatter.formatFileSize(context, cacheDirs().sumOf { sizeOf(it) })

    fun clearCache() {
        cacheDirs().forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
