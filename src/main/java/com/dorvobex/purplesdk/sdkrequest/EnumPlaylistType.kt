package com.dorvobex.purplesdk.sdkrequest

/** The content a combined fetch starts with. */
enum class EnumPlaylistType {
    LIVE_TV
}
