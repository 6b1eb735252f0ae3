/*
 * Holds ten string fields, each bound by Gson's SerializedName to a snake_case JSON key, so parsed
 * records map onto these properties.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor; Gson uses it,
 * leaving absent keys as empty strings rather than null.
 */
data class DnsModel(
    @SerializedName("auth_dns")
    var mAuthDns: String = "",

    @SerializedName("catchup_dns")
    var mCatchupDns: String = "",

    @SerializedName("dns_title")
    var mDnsTitle: String = "",

    @SerializedName("epg_dns")
    var mEpgDns: String = "",

    @SerializedName("live_dns")
    var mLiveDns: String = "",

    @SerializedName("main_dns")
    var mMainDns: String = "",

    @SerializedName("movie_dns")
    var mMovieDns: String = "",

    @SerializedName("series_dns")
    var mSeriesDns: String = "",

    @SerializedName("url")
    var mUrl: String = "",

    @SerializedName("dns_id")
    var mDnsId: String = ""
)
