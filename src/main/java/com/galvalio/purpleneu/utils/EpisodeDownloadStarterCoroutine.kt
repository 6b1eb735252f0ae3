/*
 * Attaches episode metadata and poster locations to a download request as extras, then enqueues it
 * with the app's downloader on the IO dispatcher. The poster-path keys are the ones the
 * poster-deletion helpers later read back, so the key names must stay in step. The enqueue outcome
 * is passed back through onStatus.
 */
package com.galvalio.purpleneu.utils

import android.content.Context
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.tonyodev.fetch2core.Extras
import com.tonyodev.fetch2.Request
import io.device.neun.ListSelector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun startEpisodeDownload(
    request: Request,
    baseModel: BaseModel,
    posterUrl: String,
    posterFilePath: File,
    episodeFilePath: File,
    appData: AppData,
    context: Context,
    onStatus: (Boolean) -> Unit
): Unit = withContext(Dispatchers.IO) {

    // baseModel must be an Episodes, or the cast throws ClassCastException before anything is
    // enqueued.
    val extras = mapOf(
        "STREAM_TITLE" to (baseModel as Episodes).seriesName.orEmpty(),
        "EPISODE_TITLE" to (ListSelector.normalize((baseModel as Episodes).episodeNameTitle).trim().ifEmpty { ListSelector.normalize((baseModel as Episodes).seriesName) }),
        "EPISODE_NO" to (baseModel as Episodes).episode_num.orEmpty(),
        "SEASON_NO" to baseModel.season.orEmpty(),
        "STREAM_POSTER" to posterUrl ,
        "STREAM_POSTER_PATH" to posterFilePath.path,
        "EPISODE_POSTER" to baseModel.movie_image.orEmpty(),
        "EPISODE_POSTER_PATH" to episodeFilePath.path,
        "DURATION" to (appData.mediaInfo?.duration.orEmpty())
    )
    request.setExtras(Extras(extras))

    // Report enqueue success or failure to the caller
    val downloader = appData.getDownloader(context)
    // If getDownloader returns null, nothing is enqueued and onStatus is never called.
    downloader?.enqueue(request, { onStatus(true) }, { onStatus(false) })
}
