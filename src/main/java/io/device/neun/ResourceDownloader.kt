/*
 * Downloads a remote file into the SDK files directory and then hands it to the loader for
 * decompression. download streams the URL into a file named after its last path segment, replacing
 * any regular file of that name, and fileInside keeps that name inside the directory.
 * Decompression follows only when the copy finished without an exception.
 */
package io.device.neun

import android.net.Uri
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL

class ResourceDownloader(private val loader : EpgLoader, val url : String) {

    suspend fun download() {

        loader.running = true
        var count: Int
        var input: InputStream? = null
        var output: OutputStream? = null
        try {
            val url = URL(url)
            val connection = url.openConnection()
            connection.connect()
            connection.contentLength
            input = BufferedInputStream(url.openStream(), 8192)
            val ddir = File("${PurpleSDK.getSdkContext()!!.filesDir.absolutePath}")
            if (!ddir.exists()) {
                ddir.mkdir()
            }
            loader.name = Uri.parse(url.toString()).lastPathSegment
            // A null, empty or escaping name closes the input and aborts before anything is
            // written.
            var downloadable = fileInside(ddir, loader.name) ?: run {
                input.close()
                throw IllegalArgumentException("Invalid file name")
            }
            if (downloadable.exists()){
                if (!downloadable.isDirectory){
                    downloadable.delete()
                }
            }
            downloadable = fileInside(ddir, loader.name)!!
            output = FileOutputStream(downloadable.absolutePath, downloadable.exists())

            val data = ByteArray(1024)
            while (input.read(data).also { count = it } != -1) {
                output.write(data, 0, count)
            }
            output.flush()
            output.close()
            input.close()

        } catch (e: Exception) {
            throw e
        } finally {
            output?.close()
            input?.close()
        }
        // This runs only when the download above succeeded.
        val ddir = File("${PurpleSDK.getSdkContext()!!.filesDir.absolutePath}")
        if (!ddir.exists()) {
            ddir.mkdir()
        }
        val downloadable = fileInside(ddir, loader.name)
        if (downloadable != null && downloadable.exists() && !downloadable.isDirectory){
            loader.decompressToFile(downloadable,ddir.absolutePath,loader.name)
        }
    }

    private fun fileInside(dir: File, name: String?): File? {
        if (name.isNullOrEmpty()) return null
        val base = dir.canonicalFile
        val target = File(base, name).canonicalFile
        // Requiring the separator after the base path rejects the directory itself and siblings
        // sharing its prefix: with base /data/files, a.gz passes, while ../a.gz resolves to
        // /data/a.gz and returns null.
        return if (target.path.startsWith(base.path + File.separator)) target else null
    }

}
