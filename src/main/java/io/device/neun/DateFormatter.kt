package io.device.neun

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The SDK's date forms: XMLTV times (yyyyMMddHHmmss Z), the start of a timeshift URL
 * (yyyy-MM-dd:HH-mm, UTC), a guide day (dd-MMMM-yyyy in the guide's time zone) and the "added" value
 * of imported streams (epoch seconds, as the IPTV server gives it).
 */
object DateFormatter {
    private const val TIMESHIFT = "yyyy-MM-dd:HH-mm"

    private fun utc(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** An XMLTV time in epoch milliseconds; 0 when it can't be read. */
    @JvmStatic
    fun parseTime(value: String?): Long {
        if (value.isNullOrBlank()) return 0L
        return try {
            val pattern = if (value.trim().length > 14) "yyyyMMddHHmmss Z" else "yyyyMMddHHmmss"
            utc(pattern).parse(value.trim())?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    /** A catch-up listing's start (yyyy-MM-dd HH:mm:ss, UTC) as a timeshift start, or null. */
    @JvmStatic
    fun formatDate(start: String?): String? {
        if (start.isNullOrBlank()) return null
        return try {
            utc("yyyy-MM-dd HH:mm:ss").parse(start)?.let { utc(TIMESHIFT).format(it) }
        } catch (e: ParseException) {
            null
        }
    }

    /** The guide day of a time (dd-MMMM-yyyy, as the guide screens read it), in the time zone the user chose (else the device's). */
    @JvmStatic
    fun formatDate(time: Long): String = SimpleDateFormat("dd-MMMM-yyyy", Locale.US).apply {
        timeZone = TimeZone.getTimeZone(PreferenceStore.get(PsKeys.PS_KEY_SETTINGS_TIME_ZONE, TimeZone.getDefault().id))
    }.format(time)

    /** A time in epoch milliseconds as a timeshift start. */
    @JvmStatic
    fun formatTimestamp(time: Long): String? = if (time <= 0L) null else utc(TIMESHIFT).format(time)

    /** A time in epoch milliseconds as the server's "added" value, epoch seconds. */
    @JvmStatic
    fun format(time: Long): String = (time / 1000L).toString()

    /** A time in epoch milliseconds in the given pattern, in the device's time zone. */
    @JvmStatic
    fun format(time: Long, pattern: String): String? =
        if (time <= 0L) null else SimpleDateFormat(pattern, Locale.getDefault()).format(time)
}
