package com.dorvobex.purplesdk.sdknums

/**
 * The format of a connection's playlist; ConnectionInfoModel.playlistType stores the name.
 */
enum class PSPlaylistType {
    XSTREAM,
    M3U,
    ONESTREAM
}
