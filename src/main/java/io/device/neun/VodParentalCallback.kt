package io.device.neun

/**
 * Takes no arguments and does nothing, so completion goes unhandled.
 */
val VodParentalCallback = {
    // Callback for vod updating parental control
}
