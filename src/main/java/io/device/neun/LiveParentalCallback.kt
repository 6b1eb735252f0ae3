package io.device.neun

/**
 * Takes no arguments and does nothing, so completion goes unhandled.
 */
val LiveParentalCallback = {
    // Callback for live streams updating parental control
}
