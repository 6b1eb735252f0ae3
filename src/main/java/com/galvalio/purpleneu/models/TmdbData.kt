/*
 * Holds a record of nullable fields that Android can pass in a Parcel. The secondary constructor
 * reads the fields in the same order that writeToParcel writes them, and CREATOR rebuilds an
 * instance from that constructor.
 */
package com.galvalio.purpleneu.models

import android.os.Parcel
import android.os.Parcelable

data class TmdbData(
    val backdrop_path: String?,
    val id: Int?,
    val note: String?,
    val overview: String?,
    val poster_path: String?,
    val release_date: String?,
    var status: String?,
    val title: String?,
    val name: String?,
    val first_air_date: String?,
): Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly: every field but id is a string, so swapping
     * two reads would silently move a value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backdrop_path)
        // writeValue records a type tag, so a null id survives the trip and comes back through
        // readValue and the as? cast.
        parcel.writeValue(id)
        parcel.writeString(note)
        parcel.writeString(overview)
        parcel.writeString(poster_path)
        parcel.writeString(release_date)
        parcel.writeString(status)
        parcel.writeString(title)
        parcel.writeString(name)
        parcel.writeString(first_air_date)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator of a Parcelable through a static field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<TmdbData> {
        override fun createFromParcel(parcel: Parcel): TmdbData {
            return TmdbData(parcel)
        }

        override fun newArray(size: Int): Array<TmdbData?> {
            return arrayOfNulls(size)
        }
    }
}
