/*
 * Room entity for one category row, linked to a connection by connectionId and carrying its stream
 * type, country details and parental-control, catch-up and hidden flags. Besides the primary
 * constructor, a secondary constructor builds a row from only a country name and a stream type.
 * equals, hashCode and toString are written out by hand over the fifteen constructor properties,
 * so anything declared in BaseModel takes no part in them.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

@Entity(tableName = "CategoryModel")
data class CategoryModel(

    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,

    @ColumnInfo(name = "connectionId")
    var connectionId: Long = 0,

    @ColumnInfo(name = "categoryIndex")
    var categoryIndex: Int = 0,

    @ColumnInfo(name = "categoryId")
    var categoryId: String? = null,

    @ColumnInfo(name = "countryIndex")
    var countryIndex: Int = 0,

    @ColumnInfo(name = "categoryName")
    var categoryName: String? = null,

    @ColumnInfo(name = "streamType")
    var streamType: PSStreamType = PSStreamType.DEFAULT,

    @ColumnInfo(name = "countryName")
    var countryName: String? = null,

    @ColumnInfo(name = "countryCode")
    var countryCode: String? = null,

    @ColumnInfo(name = "categoryImage")
    var categoryImage: String? = null,

    @ColumnInfo(name = "countryNameByCatId")
    var countryNameByCatId: String? = null,

    @ColumnInfo(name = "countryCodeByCatId")
    var countryCodeByCatId: String? = null,

    @ColumnInfo(name = "parental_control")
    var parental_control: Boolean = false,

    @ColumnInfo(name = "isCatchupCategory")
    var isCatchupCategory: Boolean = false,

    @ColumnInfo(name = "hidden")
    var hidden: Boolean = false

) : BaseModel() {

    /**
     * Builds a category from a country name alone and reuses that name as categoryId,
     * categoryName, countryName and countryNameByCatId. For example, ("Italy",
     * PSStreamType.DEFAULT) gives those four fields the value "Italy". countryCode, categoryImage
     * and countryCodeByCatId are empty, the indexes and connectionId are 0, and all flags are
     * false. uid is 0, so Room assigns a key on insert.
     */
    constructor(countryName: String, streamType: PSStreamType) : this(
        0L,
        0L,
        0,
        countryName,
        0,
        countryName,
        streamType,
        countryName,
        "",
        "",
        countryName,
        "",
        false,
        false,
        false
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because this uses is, a subclass instance can compare equal to a CategoryModel when all
        // fifteen fields match.
        if (other !is CategoryModel) return false

        // uid takes part, so two rows with identical content but different generated keys are
        // unequal. A model not yet inserted, with uid 0, also differs from the row read back after
        // insert.
        if (uid != other.uid) return false
        if (connectionId != other.connectionId) return false
        if (categoryIndex != other.categoryIndex) return false
        if (categoryId != other.categoryId) return false
        if (countryIndex != other.countryIndex) return false
        if (categoryName != other.categoryName) return false
        if (streamType != other.streamType) return false
        if (countryName != other.countryName) return false
        if (countryCode != other.countryCode) return false
        if (categoryImage != other.categoryImage) return false
        if (countryNameByCatId != other.countryNameByCatId) return false
        if (countryCodeByCatId != other.countryCodeByCatId) return false
        if (parental_control != other.parental_control) return false
        if (isCatchupCategory != other.isCatchupCategory) return false
        if (hidden != other.hidden) return false

        return true
    }

    // Booleans hash as 1 or 0.
    override fun hashCode(): Int {
        // Folds the same fields in the same order as equals with multiplier 31, and a null string
        // contributes 0, so equal models always hash equally.
        var result = uid.hashCode()
        result = 31 * result + connectionId.hashCode()
        result = 31 * result + categoryIndex
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + countryIndex
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        // An enum's hashCode is identity-based, so this result can differ between process runs and
        // is only meaningful in memory.
        result = 31 * result + streamType.hashCode()
        result = 31 * result + (countryName?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (categoryImage?.hashCode() ?: 0)
        result = 31 * result + (countryNameByCatId?.hashCode() ?: 0)
        result = 31 * result + (countryCodeByCatId?.hashCode() ?: 0)
        result = 31 * result + (if (parental_control) 1 else 0)
        result = 31 * result + (if (isCatchupCategory) 1 else 0)
        result = 31 * result + (if (hidden) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CategoryModel(uid=$uid, connectionId=$connectionId, categoryIndex=$categoryIndex, categoryId=$categoryId, countryIndex=$countryIndex," +
                " categoryName=$categoryName, streamType=$streamType, countryName=$countryName, countryCode=$countryCode, categoryImage=$categoryImage," +
                " countryNameByCatId=$countryNameByCatId, countryCodeByCatId=$countryCodeByCatId, parental_control=$parental_control, isCatchupCategory=$isCatchupCategory, hidden=$hidden" +
                ")"
    }

}
