package io.device.neun

import android.os.Parcel
import android.os.Parcelable

/**
 * One day of the EPG date strip: its label (Today, Tomorrow or "EEE d MMM"), the day as
 * yyyy-MM-dd, and whether it is today. Handed to the guide in its EPG_DAY_LIST argument.
 */
data class EpgDateItem(val dayText: String, val date: String, var isCurrent: Boolean) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dayText)
        out.writeString(date)
        out.writeInt(if (isCurrent) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EpgDateItem> {
            override fun createFromParcel(parcel: Parcel) =
                EpgDateItem(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt() == 1)

            override fun newArray(size: Int): Array<EpgDateItem?> = arrayOfNulls(size)
        }
    }
}
