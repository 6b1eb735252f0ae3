package io.device.neun

import android.os.Parcel
import android.os.Parcelable

/**
 * A day of the guide: its label (Today, Tomorrow or "EEE d MMM"), its ISO date and whether it is
 * today.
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
