package io.device.neun;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Stand-in: the creator that Play services' annotation processor makes for FeatureVersion (its ParcelableSpec names fields 1 to 3): reads the name, the old int version and the version that writeToParcel writes. */
public final class FeatureVersionCreator implements Parcelable.Creator<FeatureVersion> {
    @Override
    public FeatureVersion createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        int oldVersion = 0;
        long version = -1;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: name = SafeParcelReader.createString(parcel, header); break;
                case 2: oldVersion = SafeParcelReader.readInt(parcel, header); break;
                case 3: version = SafeParcelReader.readLong(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FeatureVersion(name, oldVersion, version);
    }

    @Override
    public FeatureVersion[] newArray(int size) { return new FeatureVersion[size]; }
}
