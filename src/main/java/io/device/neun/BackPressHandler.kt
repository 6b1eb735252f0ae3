package io.device.neun

/**
 * A screen part that may consume the back key; true when it did.
 */
interface BackPressHandler {
    fun handleBackPress(): Boolean
}
