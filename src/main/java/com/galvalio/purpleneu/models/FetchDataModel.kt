/*
 * Carries a media type and two flags, with Gson keys taken from the SerializedName values.
 */
package com.galvalio.purpleneu.models

import com.google.gson.annotations.SerializedName

class FetchDataModel {
    @SerializedName("mediaType")
    var mediaType: String? = null

    /**
     * Both booleans start false and mediaType starts null when set by neither caller nor JSON.
     */
    @SerializedName("isRefreshAll")
    var isRefreshAll: Boolean = false

    @SerializedName("isFromSetting")
    var isFromSetting: Boolean = false
}
