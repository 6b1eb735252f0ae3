package io.device.neun

import android.os.Parcel
import android.os.Parcelable

/**
 * One day of the EPG date strip: its label (Today, Tomorrow or "EEE d MMM"), the day as
 * yyyy-MM-dd, and whether it is today. Handed to the guide in its EPG_DAY_LIST argument, where it
 * is an entry of the guide's date selector.
 */
class EpgDateItem(val dayText: String, val date: String, val isCurrent: Boolean) : CategoryItem(dayText) {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dayText)
        dest.writeString(date)
        dest.writeInt(if (isCurrent) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EpgDateItem> {
            override fun createFromParcel(source: Parcel) =
                EpgDateItem(source.readString() ?: "", source.readString() ?: "", source.readInt() == 1)

            override fun newArray(size: Int) = arrayOfNulls<EpgDateItem>(size)
        }
    }
}
