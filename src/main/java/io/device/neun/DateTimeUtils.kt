package io.device.neun

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The guide's day arithmetic and times, in the time zone the user chose for the guide (else the
 * device's), which is the zone the SDK writes each programme's day in.
 */
object DateTimeUtils {

    /** The guide's time zone id. */
    fun getTimeZoneId(): String = PreferenceStore.get(PsKeys.PS_KEY_SETTINGS_TIME_ZONE, TimeZone.getDefault().id)

    /** The locale of the app's language setting. */
    fun getLocaleFromPref(): Locale = Locale(PrefsStore.getString(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, "en"))

    /** A programme day as the SDK stores it (English month names) in epoch milliseconds; 0 when unreadable. */
    fun parseDate(date: String?, pattern: String): Long = try {
        zoned(SimpleDateFormat(pattern, Locale.US)).parse(date ?: "")?.time ?: 0L
    } catch (e: java.text.ParseException) {
        0L
    }

    /** Whole days since the epoch in the guide's time zone, so two times of one day give one number. */
    fun toDayNumber(timeMillis: Long): Long {
        val offset = TimeZone.getTimeZone(getTimeZoneId()).getOffset(timeMillis)
        return Math.floorDiv(timeMillis + offset, TimeUnit.DAYS.toMillis(1))
    }

    /** A programme's start or end as the guide shows it, e.g. 21:30. */
    fun formatTime(timeMillis: Long): String = zoned(SimpleDateFormat("HH:mm", getLocaleFromPref())).format(timeMillis)

    private fun zoned(format: SimpleDateFormat) = format.apply { timeZone = TimeZone.getTimeZone(getTimeZoneId()) }
}
