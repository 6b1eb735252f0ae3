package io.device.neun

/** The credentials and token of the last login that the server accepted. */
class AuthData {
    var username: String? = null
    var password: String? = null
    var token: String? = null
}
