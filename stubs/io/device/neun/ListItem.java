package io.device.neun;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Stand-in: the list element of two unidentified Play services parcels (ParcelCreator, SpParcelCreator); its fields are unknown, so it is read by skipping them and written empty. */
public final class ListItem implements Parcelable {
    public static final Creator<ListItem> CREATOR = new Creator<ListItem>() {
        @Override
        public ListItem createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
            SafeParcelReader.finishHeader(parcel, end);
            return new ListItem();
        }

        @Override
        public ListItem[] newArray(int size) { return new ListItem[size]; }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
