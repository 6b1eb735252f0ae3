package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A channel with the guide programmes of its epg_channel_id.
 */
data class LiveChannelWithEpgModel(
    @Embedded
    var liveChannelModel: LiveChannelModel? = null,

    @Relation(parentColumn = "epg_channel_id", entityColumn = "epg_channel_id")
    var epg_list: List<EPGModel>? = null
)
