package io.device.neun

import android.content.Context
import android.net.Uri
import java.io.File

object MediaUrls {
    /**
     * The address a cast device is given for media: a web address as it is, a local path or
     * file:// address as the file's URI.
     */
    @JvmStatic
    fun toStreamUrl(context: Context, url: String?): String {
        val text = url.orEmpty()
        return when {
            text.startsWith("http", ignoreCase = true) -> text
            text.startsWith("file://") -> Uri.parse(text).toString()
            text.startsWith("/") -> Uri.fromFile(File(text)).toString()
            else -> text
        }
    }
}
