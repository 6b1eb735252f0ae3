package io.device.neun

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

/** The panel's answer to a device pairing: the paired playlists, or why there are none. */
data class AllDataClass(
    var data: ArrayList<ConnectionInfoModel>? = null,
    var error: String? = null
)
