package io.device.neun

/**
 * Takes no arguments and does nothing, so completion goes unhandled.
 */
val SeriesParentalCallback = {
    // Callback for series updating parental control
}
