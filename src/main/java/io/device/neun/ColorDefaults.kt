package io.device.neun

/**
 * The colour a new saved login (profile) gets until the user picks one.
 */
object ColorDefaults {
    fun defaultColor(): String = "#2196F3"
}
