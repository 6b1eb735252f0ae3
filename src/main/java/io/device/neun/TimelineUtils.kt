package io.device.neun

import java.util.concurrent.TimeUnit

/**
 * The guide's time axis: how many pixels a stretch of time takes, from the hour width that the
 * guide reads from its dimensions, and the schedule last played from it.
 */
object TimelineUtils {
    private val HOUR_MILLIS = TimeUnit.HOURS.toMillis(1)

    @JvmStatic
    var hourWidthPx = 0

    @JvmStatic
    var selectedSchedule: ProgramGuideSchedule<*>? = null

    @JvmStatic
    fun millisToPixels(millis: Long): Int = (millis * hourWidthPx / HOUR_MILLIS).toInt()

    @JvmStatic
    fun timeToPixels(startMillis: Long, timeMillis: Long): Int = millisToPixels(timeMillis - startMillis)

    @JvmStatic
    fun widthForRange(startMillis: Long, endMillis: Long): Int = millisToPixels(endMillis - startMillis)

    @JvmStatic
    fun computeDuration(startMillis: Long, endMillis: Long): Int = (endMillis - startMillis).toInt()
}
