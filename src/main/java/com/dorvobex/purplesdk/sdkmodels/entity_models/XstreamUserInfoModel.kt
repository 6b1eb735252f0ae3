package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The account and server info of the last Xtream login, as the portal sends them (text, with
 * expiry_date and created_at in epoch seconds); set_is_trial is "Yes", "No" or null.
 */
@Entity(tableName = "XstreamUserInfoModel")
data class XstreamUserInfoModel(

    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,

    @ColumnInfo(name = "connectionId")
    var connectionId: Long = 0,

    @ColumnInfo(name = "username")
    var username: String? = null,

    @ColumnInfo(name = "password")
    var password: String? = null,

    @ColumnInfo(name = "account_status")
    var account_status: String? = null,

    @ColumnInfo(name = "expiry_date")
    var expiry_date: String? = null,

    @ColumnInfo(name = "active_connection")
    var active_connection: String? = null,

    @ColumnInfo(name = "created_at")
    var created_at: String? = null,

    @ColumnInfo(name = "max_connection")
    var max_connection: String? = null,

    @ColumnInfo(name = "set_is_trial")
    var set_is_trial: String? = null,

    @ColumnInfo(name = "timezone")
    var timezone: String? = null,

    @ColumnInfo(name = "url")
    var url: String? = null,

    @ColumnInfo(name = "port")
    var port: String? = null,

    @ColumnInfo(name = "https_port")
    var https_port: String? = null,

    @ColumnInfo(name = "server_protocol")
    var server_protocol: String? = null,

    @ColumnInfo(name = "rtmp_port")
    var rtmp_port: String? = null,

    @ColumnInfo(name = "timestamp_now")
    var timestamp_now: String? = null,

    @ColumnInfo(name = "time_now")
    var time_now: String? = null

)
