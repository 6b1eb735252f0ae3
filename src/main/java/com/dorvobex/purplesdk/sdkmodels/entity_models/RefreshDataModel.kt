package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * How many items of a type the last refresh of a connection stored, and when (updated_at, epoch
 * milliseconds, taken when the model is made). One row per connection and type: a new refresh
 * replaces the old row.
 */
@Entity(
    tableName = "RefreshDataModel",
    indices = [Index(value = ["connectionId", "streamType"], unique = true)]
)
data class RefreshDataModel(

    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,

    @ColumnInfo(name = "connectionId")
    var connectionId: Long = 0,

    @ColumnInfo(name = "streamType")
    var streamType: PSStreamType = PSStreamType.DEFAULT,

    @ColumnInfo(name = "count")
    var count: Int = 0,

    @ColumnInfo(name = "updated_at")
    var updated_at: Long = System.currentTimeMillis()

)
