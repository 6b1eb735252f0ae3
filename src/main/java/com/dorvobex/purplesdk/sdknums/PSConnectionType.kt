package com.dorvobex.purplesdk.sdknums

/**
 * Where a connection's data comes from: an Xtream portal, a playlist file or a OneStream server.
 * ConnectionInfoModel.type stores the name.
 */
enum class PSConnectionType {
    PORTAL,
    PLAYLIST,
    ONESTREAM
}
