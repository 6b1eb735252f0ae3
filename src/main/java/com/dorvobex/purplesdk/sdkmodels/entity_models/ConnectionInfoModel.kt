package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType

/**
 * One saved login (profile). The enums are stored by name; codeLoginData keeps the raw answer of a
 * code login (a ModelServerInfo); expireDate is in epoch seconds, lastLoginDate in epoch
 * milliseconds. The rows of the other tables point at uid through their connectionId.
 */
@Entity(tableName = "ConnectionInfoModel")
data class ConnectionInfoModel(

    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,

    @ColumnInfo(name = "playlistName")
    var playlistName: String? = null,

    @ColumnInfo(name = "playlistId")
    var playlistId: String? = null,

    @ColumnInfo(name = "playlistType")
    var playlistType: PSPlaylistType? = null,

    @ColumnInfo(name = "type")
    var type: PSConnectionType? = null,

    @ColumnInfo(name = "loginType")
    var loginType: PSLoginType? = null,

    @ColumnInfo(name = "domainUrl")
    var domainUrl: String? = null,

    @ColumnInfo(name = "username")
    var username: String? = null,

    @ColumnInfo(name = "password")
    var password: String? = null,

    @ColumnInfo(name = "codeModeToken")
    var codeModeToken: String? = null,

    @ColumnInfo(name = "codeLoginData")
    var codeLoginData: String? = null,

    @ColumnInfo(name = "loginCode")
    var loginCode: String? = null,

    @ColumnInfo(name = "epgUrl")
    var epgUrl: String? = null,

    @ColumnInfo(name = "epgMode")
    var epgMode: String? = null,

    @ColumnInfo(name = "epgOffset")
    var epgOffset: String? = null,

    @ColumnInfo(name = "groupChannelNumbering")
    var groupChannelNumbering: String? = null,

    @ColumnInfo(name = "expireDate")
    var expireDate: Long = 0,

    @ColumnInfo(name = "lastLoginDate")
    var lastLoginDate: Long = 0,

    @ColumnInfo(name = "isOnline")
    var isOnline: Boolean = false,

    @ColumnInfo(name = "isLastLogin")
    var isLastLogin: Boolean = false,

    @ColumnInfo(name = "isDefaultLoginProfile")
    var isDefaultLoginProfile: Boolean = false,

    @ColumnInfo(name = "isMainProfile")
    var isMainProfile: Boolean = false,

    @ColumnInfo(name = "isSubProfile")
    var isSubProfile: Boolean = false,

    @ColumnInfo(name = "parentProfileId")
    var parentProfileId: Long = 0,

    @ColumnInfo(name = "isDefaultSubLoginProfile")
    var isDefaultSubLoginProfile: Boolean = false,

    @ColumnInfo(name = "isLastSubProfileLogin")
    var isLastSubProfileLogin: Boolean = false,

    @ColumnInfo(name = "profileColor")
    var profileColor: String? = null,

    @ColumnInfo(name = "isDeletedFromServer")
    var isDeletedFromServer: Boolean = false

) {
    // The id that the other tables' connectionId holds.
    val connectionId: Long get() = uid
}
