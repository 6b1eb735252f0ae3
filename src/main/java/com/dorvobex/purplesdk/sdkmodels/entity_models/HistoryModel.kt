package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * One played item. stream_type is stored by name; the watch times are epoch milliseconds and the
 * lengths player positions in milliseconds, all as text. series_id is set for an episode.
 */
@Entity(tableName = "HistoryModel")
data class HistoryModel(

    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,

    @ColumnInfo(name = "connectionId")
    var connectionId: Long = 0,

    @ColumnInfo(name = "stream_type")
    var stream_type: PSStreamType? = null,

    @ColumnInfo(name = "stream_id")
    var stream_id: String? = null,

    @ColumnInfo(name = "series_id")
    var series_id: String? = null,

    @ColumnInfo(name = "play_name")
    var play_name: String? = null,

    @ColumnInfo(name = "first_watch_at")
    var first_watch_at: String? = null,

    @ColumnInfo(name = "last_watch_at")
    var last_watch_at: String? = null,

    @ColumnInfo(name = "total_length")
    var total_length: String? = null,

    @ColumnInfo(name = "current_length")
    var current_length: String? = null,

    @ColumnInfo(name = "player_type")
    var player_type: String? = null,

    @ColumnInfo(name = "categoryId")
    var categoryId: String? = null,

    @ColumnInfo(name = "playing_url")
    var playing_url: String? = null

)
