package io.device.neun

import android.os.Parcel
import android.os.Parcelable

/**
 * What the player is handed in its PLAYER_MODEL extra: the title, the stream url (a file path for
 * a download), the player kind, the stream type's name and the category.
 */
data class PlayerModel(
    var title: String? = null,
    var url: String? = null,
    var playerType: String? = null,
    var streamType: String? = null,
    var categoryId: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(url)
        out.writeString(playerType)
        out.writeString(streamType)
        out.writeString(categoryId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayerModel> {
            override fun createFromParcel(parcel: Parcel) = PlayerModel(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int): Array<PlayerModel?> = arrayOfNulls(size)
        }
    }
}
