package com.dorvobex.purplesdk.sdkmodels

/**
 * The app's remote config. The app reads app_settings_url, platform_id and the DNS list, whose
 * first entry the start has the panel authorise; loginCode is the code the config was fetched for;
 * dns lists the IPTV servers that a DNS login may use.
 */
data class ConfigModel(
    var app_settings_url: String? = null,
    var platform_id: Int? = null,
    var loginCode: String? = null,
    var application_id: String? = null,
    var app_code: String? = null,
    var dns: List<DnsModel>? = null
)
