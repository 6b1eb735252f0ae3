package io.device.neun

import java.util.TimeZone

/** The device's time zone, for dates that no saved zone governs. */
object TimeZoneProvider {
    @JvmStatic
    fun timeZoneId(): String = TimeZone.getDefault().id
}
