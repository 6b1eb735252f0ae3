package io.device.neun

import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Tells which pieces of a playlist (the text between two #EXTINF: markers) PlaylistParser.parseEntry
 * can read: an attribute line holding the comma before the title, with its quotes closed, and a
 * URL line after it; and which content an entry is.
 */
object PlaylistLineFilter {
    @JvmStatic
    fun isValid(entry: String): Boolean {
        val lineEnd = entry.indexOf('\n')
        if (lineEnd < 0 || entry.substring(lineEnd + 1).isBlank()) return false
        val info = entry.substring(0, lineEnd)
        return info.contains(',') && info.count { it == '"' } % 2 == 0
    }

    /** Where an entry belongs, by the provider's path in its URL: /movie/ and /series/, else live TV. */
    @JvmStatic
    fun typeOf(entry: String): PSStreamType {
        val url = entry.substringAfter('\n')
        return when {
            url.contains("/movie/") -> PSStreamType.VOD
            url.contains("/series/") -> PSStreamType.SERIES
            else -> PSStreamType.LIVE
        }
    }
}
