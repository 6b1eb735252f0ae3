package io.device.neun

/** The client a config was asked for, as JsonParser.parseConfig records it. */
class ConnectionOptions {
    var clientType: String? = null
    var clientVersion: String? = null
    var clientId: String? = null
}
