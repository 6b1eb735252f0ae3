/*
 * Deletes both poster files named in each download's extras, working on the IO dispatcher, and
 * logs whether each deletion succeeded.
 */
package com.galvalio.purpleneu.utils

import com.tonyodev.fetch2.Download
import io.device.neun.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun deleteDownloadGroupPosters(downloads: List<Download>) = withContext(Dispatchers.IO){
    downloads.forEach {
        // The paths are read from the keys set when the download was started; a failed delete is
        // only logged, so the loop goes on to the next download.
        val file_a = File(it.extras.getString("STREAM_POSTER_PATH", ""))
        val first = file_a.delete()
        val file_b = File(it.extras.getString("EPISODE_POSTER_PATH", ""))
        val second = file_b.delete()
        AppLogger.log("", "deleteDownload >>  poster file deleted group a=$first   b=$second")
    }
}
