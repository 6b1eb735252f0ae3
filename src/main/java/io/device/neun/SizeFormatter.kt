package io.device.neun

import android.content.Context
import android.text.format.Formatter

/**
 * A size in bytes as the screens show it (for example "1.2 GB").
 */
object SizeFormatter {
    @JvmStatic
    fun formatSize(bytes: Long, context: Context): String = Formatter.formatFileSize(context, bytes)
}
