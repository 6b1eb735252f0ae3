package com.dorvobex.purplesdk.sdkmodels

/**
 * The app's remote config. The app reads app_settings_url, platform_id and the DNS list, whose
 * first entry the start has the panel authorise; loginCode is the code the config was fetched for.
 */
data class ConfigModel(
    var app_settings_url: String? = null,
    var platform_id: Int? = null,
    var loginCode: String? = null,
    var dns: List<DnsModel>? = null
)
