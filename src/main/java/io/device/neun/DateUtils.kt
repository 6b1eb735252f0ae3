package io.device.neun

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The app's date texts: times in epoch milliseconds shown in the device's time zone, and the
 * panel's times (yyyy-MM-dd HH:mm:ss, UTC) read back.
 */
object DateUtils {
    fun formatDate(timeInMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(timeInMillis)

    /** When a content type was last refreshed, as the home tiles show it. */
    fun formatDate(timeInMillis: Long): String = formatDate(timeInMillis, "dd MMM yyyy, HH:mm")

    /** Null for an unknown (zero or negative) time. */
    fun formatMillis(timeInMillis: Long, pattern: String): String? =
        if (timeInMillis <= 0L) null else formatDate(timeInMillis, pattern)

    /** A panel time in epoch milliseconds; 0 when there is none or it can't be read. */
    fun parseToMillis(text: String?): Long {
        if (text.isNullOrBlank()) return 0L
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                .parse(text.trim())?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }
}
