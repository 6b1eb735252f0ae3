package io.device.neun

/** Keys of the SDK's own preferences file (HS_PurpleSDK_Pref). */
object PsKeys {
    const val PS_KEY_CONFIG_MODEL = "PS_KEY_CONFIG_MODEL"
    const val PS_KEY_CONNECTION_INFO_MODEL = "PS_KEY_CONNECTION_INFO_MODEL"
    const val PS_KEY_COUNTRY = "PS_KEY_COUNTRY"
    /** The time zone that the IPTV server reports at login. */
    const val PS_KEY_TIMEZONE = "PS_KEY_TIMEZONE"
    /** The time zone that the user chose for the guide. */
    const val PS_KEY_SETTINGS_TIME_ZONE = "PS_KEY_SETTINGS_TIME_ZONE"
    const val PS_KEY_MAC_ADDRESS = "PS_KEY_MAC_ADDRESS"
    const val PS_KEY_ANALYTICS_EVENTS = "PS_KEY_ANALYTICS_EVENTS"
}
