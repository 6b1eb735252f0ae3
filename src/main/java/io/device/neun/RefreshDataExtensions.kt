package io.device.neun

/**
 * Whether a data refresh began after this time, the last time a type's data was stored: its new
 * data is then still loading.
 */
fun Long.isUpdating(): Boolean = this < PrefsStore.getLong(PrefKeys.KEY_LAST_REFRESH_DATA_TIME)
