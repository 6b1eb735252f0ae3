package com.dorvobex.purplesdk.sdkmodels.mode_code

import com.google.gson.annotations.SerializedName

/**
 * One server block per content kind, each with its own url and credentials.
 */
data class ServerInfo(
    var livetv: Livetv = Livetv(),
    var movie: Livetv = Livetv(),
    var show: Livetv = Livetv(),

    @SerializedName("247")
    var jsonMember247: Livetv = Livetv()
)
