package com.dorvobex.purplesdk.sdkmodels

/**
 * The app's remote config. The app reads app_settings_url and platform_id; loginCode is the code
 * the config was fetched for.
 */
data class ConfigModel(
    var app_settings_url: String? = null,
    var platform_id: Int? = null,
    var loginCode: String? = null
)
