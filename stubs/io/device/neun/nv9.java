package io.device.neun;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Stand-in: the shrunk name under which the code (FeatureVersion) calls Play services' SafeParcelWriter; each member hands on. */
public final class nv9 {
    private nv9() {}

    public static int a(Parcel parcel) { return SafeParcelWriter.beginObjectHeader(parcel); }

    public static void Y(Parcel parcel, int id, String value, boolean writeNull) { SafeParcelWriter.writeString(parcel, id, value, writeNull); }

    public static void F(Parcel parcel, int id, int value) { SafeParcelWriter.writeInt(parcel, id, value); }

    public static void K(Parcel parcel, int id, long value) { SafeParcelWriter.writeLong(parcel, id, value); }

    public static void g0(Parcel parcel, int header) { SafeParcelWriter.finishObjectHeader(parcel, header); }
}
