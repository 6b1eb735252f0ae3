package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One programme with its description; programme_date is its day as the EPG loader formats it,
 * start_time and end_time are epoch milliseconds.
 */
@Entity(tableName = "EPGModelDescription")
data class EPGModelDescription(

    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,

    @ColumnInfo(name = "connectionId")
    var connectionId: Long = 0,

    @ColumnInfo(name = "epg_channel_id")
    var epg_channel_id: String? = null,

    @ColumnInfo(name = "programme_date")
    var programme_date: String? = null,

    @ColumnInfo(name = "start_time")
    var start_time: Long = 0,

    @ColumnInfo(name = "end_time")
    var end_time: Long = 0,

    @ColumnInfo(name = "programme_title")
    var programme_title: String? = null,

    @ColumnInfo(name = "programme_desc")
    var programme_desc: String? = null

)
