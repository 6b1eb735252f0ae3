package com.dorvobex.purplesdk.sdkmodels

/**
 * One server of the VPN list: its name and country, the address a connection's DNS is pointed at
 * (PSDbRequest.updateConnectionDns) and the URL of its client configuration.
 */
data class VPN(
    var id: String? = null,
    var name: String? = null,
    var country_code: String? = null,
    var server_ip: String? = null,
    var config_url: String? = null
)
