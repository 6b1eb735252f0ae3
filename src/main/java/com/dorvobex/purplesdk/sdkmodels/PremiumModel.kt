/*
 * Holds server addresses and a title that Gson reads from JSON under the snake_case keys.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor and absent JSON keys
 * stay empty strings.
 */
data class PremiumModel(
    @SerializedName("auth_dns") var mAuthDns: String = "",
    @SerializedName("catchup_dns") var mCatchupDns: String = "",
    @SerializedName("dns_title") var mDnsTitle: String = "",
    @SerializedName("epg_dns") var mEpgDns: String = "",
    @SerializedName("live_dns") var mLiveDns: String = "",
    @SerializedName("main_dns") var mMainDns: String = "",
    @SerializedName("movie_dns") var mMovieDns: String = "",
    @SerializedName("series_dns") var mSeriesDns: String = "",
    @SerializedName("url") var mUrl: String = "",
)
