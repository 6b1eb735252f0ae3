package io.device.neun

/**
 * Takes no arguments and does nothing, so completion goes unhandled.
 */
val LiveHiddenCallback = {
    // Callback for live streams updating hidden status
}
