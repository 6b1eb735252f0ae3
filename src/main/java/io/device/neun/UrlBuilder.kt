package io.device.neun

import java.net.URLEncoder

/** URLs of an Xtream-codes style IPTV server (and of a OneStream one), built on the server base that a login gives. */
object UrlBuilder {
    private fun base(url: String) = url.trim().trimEnd('/')

    @JvmStatic
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    /** The player API, which takes the credentials and action as a form. */
    @JvmStatic
    fun buildApiUrl(baseUrl: String): String = base(baseUrl) + "/player_api.php"

    /** The player API with the credentials and the action (none for a login) in the query. */
    @JvmStatic
    fun buildQueryUrl(baseUrl: String, username: String, password: String, action: String?): String =
        buildApiUrl(baseUrl) + "?username=" + encode(username) + "&password=" + encode(password) +
            (if (action.isNullOrEmpty()) "" else "&action=" + encode(action))

    /** The line's whole M3U playlist (get.php), with the tvg attributes and live streams as .ts. */
    @JvmStatic
    fun buildPlaylistUrl(baseUrl: String, username: String, password: String): String =
        base(baseUrl) + "/get.php?username=" + encode(username) + "&password=" + encode(password) + "&type=m3u_plus&output=ts"

    /** A OneStream server's login, which takes the credentials as a form and gives the line's token. */
    @JvmStatic
    fun buildOneStreamLoginUrl(baseUrl: String): String = base(baseUrl) + "/api/login"

    /** A OneStream server's list of one kind (categories by type name, or "{type}/streams"), for the line's token. */
    @JvmStatic
    fun buildOneStreamUrl(baseUrl: String, token: String, type: String): String =
        base(baseUrl) + "/api/" + type + "?token=" + encode(token)

    /** A OneStream server's guide (XMLTV) for the line's token. */
    @JvmStatic
    fun buildUrl(baseUrl: String, token: String): String = buildOneStreamUrl(baseUrl, token, "epg")
}
