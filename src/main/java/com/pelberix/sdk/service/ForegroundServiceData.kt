/*
 * Carries a foreground service's notification title, text and icon resource through a Parcel,
 * writing and reading the three fields in the same order.
 */
package com.pelberix.sdk.service

import android.os.Parcel
import android.os.Parcelable
import com.pelberix.sdk.MassiveNotificationOptions

data class ForegroundServiceData(
    val notificationTitle: String,
    val notificationText: String,
    val iconDrawable: Int
) : Parcelable {
    constructor(options: MassiveNotificationOptions) : this(
        options.notificationTitle,
        options.notificationText,
        options.iconDrawable
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(notificationTitle)
        out.writeString(notificationText)
        out.writeInt(iconDrawable)
    }

    companion object CREATOR : Parcelable.Creator<ForegroundServiceData> {
        /**
         * Reads must follow writeToParcel's order of two strings then an int, and a null string
         * throws here through the !! operator.
         */
        override fun createFromParcel(parcel: Parcel) = ForegroundServiceData(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<ForegroundServiceData>(size)
    }
}
