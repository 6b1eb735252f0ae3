/*
 * Holds a flat bundle of settings in one data class: refresh and expiry options, version-update
 * fields, endpoint and key strings, image URLs, and nested home, country, report-option and
 * changelog data.
 */
package com.galvalio.purpleneu.models

import com.dorvobex.purplesdk.sdkmodels.PSCountryModel

/**
 * Kotlin callers can omit only the parameters that have defaults; nullable ones without a default
 * must still be passed. expiry_reminder and version_code default to -1. The three var version
 * fields can change after construction, and because data-class equals and hashCode include them,
 * changing one alters how an instance compares or hashes as a set element or map key.
 */
data class Data(
    val refresh_data_interval:Int = 1,
        val platform_id: Int = 7,
    val app_expiry_msg: String?,
    val expiry_reminder: Int = -1,
    val force_refresh: Boolean = false,
    val daily_refresh: Boolean = false,
    val livetv_hourly_daily: String?,
    val epg_hourly_daily: String?,
    val movie_hourly_daily: String?,
    val series_hourly_daily: String?,
    val Verify_Mac: String?,
    val check_ip: String?,
    val home: Home?,
    val country: List<PSCountryModel>?,
    val country_category_alias: String?,
    val g_api_key: String?,
    val get_dns: String?,
    val id: Int?,
    val image_imdb: String?,
    val imdb_api: String?,
    val ip_stack_key: String?,
    val notification: String?,
    val notification_api: String?,
    val privacy_policy: String?,
    val report_api: String?,
    val report_option: List<ReportOption>?,
    val tmdb_api: String?,
    val tmdb_api_endpoint: String?,
    val is_tmdb_request_disable: Boolean = false,
    val tmdb_custom_msg: String?,
    val trakt_api_key: String?,
    val weather_api: String?,
    val speed_test_api: String?,
    var version_check: Boolean = false,
    var version_force_update: Boolean = false,
    var version_code: Int = -1,
    val version_name: String?,
    val version_download_url: String?,
    val version_download_url_apk: String?,
    val version_update_msg: String?,
    val version_changelog: List<VersionChangelog>?,
    val live_tv_image_url: String?,
    val movies_image_url: String?,
    val shows_image_url: String?,
    val catchup_image_url: String?
)
