package com.dorvobex.purplesdk.sdkmodels.mode_code

import com.google.gson.annotations.SerializedName

/**
 * The answer to a code login, kept raw in ConnectionInfoModel.codeLoginData and read back with
 * Gson. Missing blocks stay empty rather than null.
 */
data class ModelServerInfo(
    @SerializedName("user_info")
    var userInfo: UserInfo = UserInfo(),

    @SerializedName("server_info")
    var serverInfo: ServerInfo = ServerInfo()
)
