package com.dorvobex.purplesdk.sdkmodels.mode_code

import com.google.gson.annotations.SerializedName

/**
 * The account of a code login. expDate is the expiry in epoch seconds, as text.
 */
data class UserInfo(
    var username: String = "",
    var password: String = "",
    var token: String = "",
    var status: String = "",

    @SerializedName("exp_date")
    var expDate: String = ""
)
