package io.device.neun

/**
 * Takes no arguments and does nothing, so completion goes unhandled.
 */
val SeriesHiddenCallback = {
    // Callback for series updating hidden status
}
