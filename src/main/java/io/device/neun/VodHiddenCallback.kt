package io.device.neun

/**
 * Takes no arguments and does nothing, so completion goes unhandled.
 */
val VodHiddenCallback = {
    // Callback for vod updating hidden status
}
