package com.dorvobex.purplesdk.sdkmodels.mode_code

/**
 * A server block of a code login. type (XSTREAM, M3U or PORTAL) and epgurl are sent in the live
 * TV block only.
 */
data class Livetv(
    var type: String = "",
    var url: String = "",
    var username: String = "",
    var password: String = "",
    var epgurl: String = ""
)
