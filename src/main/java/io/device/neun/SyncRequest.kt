package io.device.neun

/**
 * One step of a request that may be sent to several servers in turn (the DNS list of the config):
 * the full URL to call and the server base it was built on, which a login keeps as its domain.
 */
data class SyncRequest(val url: String, val baseUrl: String = "")
