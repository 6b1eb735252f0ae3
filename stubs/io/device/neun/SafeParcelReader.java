package io.device.neun;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Stand-in: the names under which the Play services copies call SafeParcelReader (other builds' and obfuscated ones); each member hands on. */
public final class SafeParcelReader {
    private SafeParcelReader() {}

    public static int readHeader(Parcel parcel) { return validateObjectHeader(parcel); }

    public static int i0(Parcel parcel) { return validateObjectHeader(parcel); }

    public static int readIntField(Parcel parcel, int header) { return readInt(parcel, header); }

    public static int Z(Parcel parcel, int header) { return readInt(parcel, header); }

    public static boolean P(Parcel parcel, int header) { return readBoolean(parcel, header); }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createTypedList(parcel, header, creator);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void h0(Parcel parcel, int header) { skipUnknownField(parcel, header); }

    public static void finishHeader(Parcel parcel, int end) { ensureAtEnd(parcel, end); }

    public static void N(Parcel parcel, int end) { ensureAtEnd(parcel, end); }
}
