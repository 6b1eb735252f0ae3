/*
 * Carries a media item's name, path and integer file type through a Parcel, so writeToParcel and
 * Creator must agree on field order.
 */
package com.galvalio.purpleneu.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Media item to be cast, passed around as a Parcelable.
 */
data class CastMediaItemModel constructor(
        var name: String = "",
        var path: String = "",
        var fileType: Int = 0
) : Parcelable {

    class Creator : Parcelable.Creator<CastMediaItemModel> {
        override fun createFromParcel(parcel: Parcel): CastMediaItemModel {
            // Reads the fields in the order writeToParcel writes them: two strings, then an int; a
            // null string makes the non-null assertion throw.
            return CastMediaItemModel(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<CastMediaItemModel?> {
            return arrayOfNulls(size)

        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CastMediaItemModel> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(this.name)
        out.writeString(this.path)
        out.writeInt(this.fileType)
    }
}
