package com.dorvobex.purplesdk.sdknums

/**
 * Analytics event names; the app sends the constant's name.
 */
enum class PSEventName {
    PLAYER,
    REFRESH_DATA,
    SETTING
}
