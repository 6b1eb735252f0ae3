/*
 * Builds extras holding the movie title, poster URL, local poster path and duration, attaches them
 * to the request, and enqueues it on the IO dispatcher, reporting the result through onStatus.
 */
package com.galvalio.purpleneu.utils

import android.content.Context
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import io.device.neun.ContentModelUtils
import com.tonyodev.fetch2core.Extras
import com.tonyodev.fetch2.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun startMovieDownload(
    request: Request,
    baseModel: BaseModel,
    posterFilePath: File,
    appData: AppData,
    context: Context,
    onStatus: (Boolean) -> Unit
): Unit = withContext(Dispatchers.IO) {

    // This throws ClassCastException unless baseModel is a VodModel; null values become empty
    // strings, so every extra is a String.
    val name = (baseModel as VodModel).name ?: ""
    val posterUrl = ContentModelUtils.getIconUrl(baseModel) ?: ""
    val duration = appData.mediaInfo?.duration ?: ""

    val extras = mapOf(
        "STREAM_TITLE" to name,
        "STREAM_POSTER" to posterUrl,
        "STREAM_POSTER_PATH" to posterFilePath.path,
        "DURATION" to duration
    )
    request.setExtras(Extras(extras))

    // Report enqueue success or failure to the caller
    val downloader = appData.getDownloader(context)
    // A null downloader skips the enqueue without notice, and onStatus is never called.
    downloader?.enqueue(request, { onStatus(true) }, { onStatus(false) })
}
