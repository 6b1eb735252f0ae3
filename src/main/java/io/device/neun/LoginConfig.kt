package io.device.neun

import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Everything one login or fetch request was given: the server and credentials, how the login was
 * made, and the profile it is saved under. The login builders fill it; the requests, the fetch
 * jobs and loginSuspend read it.
 */
class LoginConfig {
    var loginType: PSLoginType? = null
    var playlistType: PSPlaylistType? = null
    var streamType: PSStreamType? = null
    var domainUrl: String? = null
    var username: String? = null
    var password: String? = null
    var playlistName: String? = null
    var playlistId: String? = null
    var epgUrl: String? = null
    var m3uURL: String? = null
    var loginCode: String? = null
    var codeModeToken: String? = null
    var codePlaylistName: String? = null
    /** The OneStream credential token. */
    var credential: String? = null
    var appName: String? = null
    var appCode: String? = null
    var applicationId: String? = null
    var deviceType: String? = null
    var macAddress: String? = null
    var clientType: String? = null
    var clientVersion: String? = null
    var clientId: String? = null
    var isDebug: Boolean = false
    /** Update the saved profile with the same server and credentials instead of adding one. */
    var isEditMode: Boolean = false
    /** Make this login the profile the app opens with. */
    var isCurrentLogin: Boolean = false

    // The fetch jobs name the server and user under these names.
    val serverUrl: String? get() = domainUrl
    val dns: String? get() = domainUrl
    val userName: String? get() = username
}
