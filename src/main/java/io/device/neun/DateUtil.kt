package io.device.neun

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Release and air dates of TMDB titles (yyyy-MM-dd), which decide whether a title can be
 * requested yet.
 */
object DateUtil {
    /** The date in epoch milliseconds, in the device's time zone; 0 when it is missing or unreadable. */
    fun toMillis(date: String?, pattern: String): Long {
        if (date.isNullOrBlank()) return 0L
        return try {
            SimpleDateFormat(pattern, Locale.US).parse(date.trim())?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    /** Whether a yyyy-MM-dd date is still to come; an unknown date is not. */
    fun isFutureDate(date: String?): Boolean = toMillis(date, "yyyy-MM-dd") > System.currentTimeMillis()
}
