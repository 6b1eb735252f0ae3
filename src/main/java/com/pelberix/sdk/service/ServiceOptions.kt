/*
 * Wraps ForegroundServiceData for parceling and writes nothing of its own, so its parcel layout is
 * exactly the wrapped object's.
 */
package com.pelberix.sdk.service

import android.os.Parcel
import android.os.Parcelable

data class ServiceOptions(val foregroundData: ForegroundServiceData) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        foregroundData.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ServiceOptions> {
        /**
         * Hands reading to the inner creator, which reads the same fields in the same order.
         */
        override fun createFromParcel(parcel: Parcel) = ServiceOptions(
            ForegroundServiceData.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<ServiceOptions>(size)
    }
}
