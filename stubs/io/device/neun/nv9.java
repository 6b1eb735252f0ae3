package io.device.neun;

/** Stand-in: the shrunk name under which the code calls Play services' SafeParcelWriter; each member hands on. */
public final class nv9 {
    private nv9() {}

    public static int a(android.os.Parcel parcel) { return com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel); }

    public static void Y(android.os.Parcel parcel, int id, String value, boolean writeNull) { com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, id, value, writeNull); }

    public static void F(android.os.Parcel parcel, int id, int value) { com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, id, value); }

    public static void K(android.os.Parcel parcel, int id, long value) { com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(parcel, id, value); }

    public static void g0(android.os.Parcel parcel, int headerPosition) { com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerPosition); }
}
