package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A channel entry for catch-up playback of one time span: the stream to replay and the span's
 * start and end in epoch milliseconds.
 */
@Entity(tableName = "LiveChannelModelForSc")
data class LiveChannelModelForSc(

    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,

    @ColumnInfo(name = "stream_id")
    var stream_id: String? = null,

    @ColumnInfo(name = "start_time")
    var start_time: Long = 0,

    @ColumnInfo(name = "end_time")
    var end_time: Long = 0

)
