/*
 * Deletes the stream and episode poster files named in one download's extras, on the IO
 * dispatcher, and logs both delete results.
 */
package com.galvalio.purpleneu.utils

import com.tonyodev.fetch2.Download
import io.device.neun.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun deleteDownloadPosters(download: Download) = withContext(Dispatchers.IO){
    val file_a = File(download.extras.getString("STREAM_POSTER_PATH", ""))
    // File.delete returns false on failure instead of throwing, so the second file is still tried.
    val first = file_a.delete()
    val file_b = File(download.extras.getString("EPISODE_POSTER_PATH", ""))
    val second = file_b.delete()
    AppLogger.log("", "deleteDownload >>  poster file deleted id a=$first   b=$second")
}
