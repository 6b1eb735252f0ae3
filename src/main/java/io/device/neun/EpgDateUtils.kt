package io.device.neun

import java.time.Instant
import java.time.ZoneId

/**
 * Which day of the guide a programme's time falls on.
 */
object EpgDateUtils {
    /** Whether the time (epoch milliseconds) lies on the ISO date (yyyy-MM-dd) on this device's clock. */
    fun isOnDate(timeMillis: Long, date: String): Boolean =
        Instant.ofEpochMilli(timeMillis).atZone(ZoneId.systemDefault()).toLocalDate().toString() == date
}
