package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdknums.PSPlaylistType

/** Checks shared by the SDK's requests. */
object Helpers {
    /** An M3U playlist is read from its file, not through the provider's API. */
    fun isPlaylistM3U(playlistType: PSPlaylistType?): Boolean = playlistType == PSPlaylistType.M3U
}
