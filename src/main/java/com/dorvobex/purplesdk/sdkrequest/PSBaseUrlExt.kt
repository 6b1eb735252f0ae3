package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.mode_code.ServerInfo
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.device.neun.UrlBuilder

/** The servers behind the fetches: a code login's for each kind of content (its answer's server_info blocks), and TMDB. */
class PSBaseUrlExt {
    /** The base URL of the block that serves the type; live TV's for any other type. */
    fun getCodeLoginConfiguration(psStreamType: PSStreamType, serverInfo: ServerInfo): String = when (psStreamType) {
        PSStreamType.VOD -> serverInfo.movie.url
        PSStreamType.SERIES -> serverInfo.show.url
        PSStreamType._247 -> serverInfo.jsonMember247.url
        else -> serverInfo.livetv.url
    }

    companion object {
        /** server_info.livetv.type of a code login whose content comes through the Xtream API. */
        const val LOGIN_CODE_XTREME = "XSTREAM"

        /** A path of TMDB's API (v3) with the key; the purplesdk.tmdb.url setting points it at another server. */
        fun tmdbUrl(path: String, apiKey: String): String =
            System.getProperty("purplesdk.tmdb.url", "https://api.themoviedb.org/3/").trimEnd('/') + "/" + path +
                "?api_key=" + UrlBuilder.encode(apiKey)
    }
}
