package io.device.neun

import android.content.Context
import android.text.format.Formatter

// Numbers and sizes as the episode and download rows show them.
object FormatUtils {
    /** An episode number from the server as its label ("03"); other text as it is. */
    @JvmStatic
    fun formatEpisodeNo(episodeNo: String?): String = episodeNo?.trim()?.toIntOrNull()?.toDisplayNumber() ?: episodeNo.orEmpty()

    @JvmStatic
    fun formatEpisodeNumber(episodeNo: Int): String = episodeNo.toDisplayNumber()

    /** 0 for text that is not a number. */
    @JvmStatic
    fun parseInt(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0

    @JvmStatic
    fun formatSize(bytes: Long, context: Context): String = Formatter.formatFileSize(context, bytes)
}
