package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AppDesignModel")
data class AppDesignModel (

    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,

    @ColumnInfo(name = "type")
    var type: String? = null,

    @ColumnInfo(name = "media_type")
    var media_type: String? = null,

    @ColumnInfo(name = "urls")
    var urls: String? = null,

    @ColumnInfo(name = "byteArray")
    var byteArray: ByteArray? = null

) {

    // Byte arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass instead of using an is check means an instance of a subclass never
        // equals an AppDesignModel.
        if (javaClass != other?.javaClass) return false

        other as AppDesignModel

        if (uid != other.uid) return false
        if (type != other.type) return false
        if (media_type != other.media_type) return false
        if (urls != other.urls) return false
        // The local copies let the nullable var properties be smart-cast after the null checks.
        val bytes = byteArray
        val otherBytes = other.byteArray
        // Two null arrays count as equal, while exactly one null array makes the models unequal.
        if (bytes != null) {
            if (otherBytes == null) return false
            if (!bytes.contentEquals(otherBytes)) return false
        } else if (otherBytes != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (media_type?.hashCode() ?: 0)
        result = 31 * result + (urls?.hashCode() ?: 0)
        // contentHashCode keeps hashCode in step with the content-based equals, so models with
        // equal bytes hash the same.
        result = 31 * result + (byteArray?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppDesignModel(uid=$uid, type=$type, media_type=$media_type, urls=$urls, byteArray=${byteArray.contentToString()})"
    }

}
