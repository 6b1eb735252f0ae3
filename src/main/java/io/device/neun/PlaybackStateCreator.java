package io.device.neun;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaybackStateCreator implements Parcelable.Creator {
    /**
     * Creates playback state from parcel.
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        int v = SafeParcelReader.i0(in);
        int f = 0;
        int j = 0;
        int j2 = 0;
        boolean z = false;
        boolean z2 = false;
        while (in.dataPosition() < v) {
            int header = in.readInt();
            char c = (char) header;
            if (c == '\u0001') {
                j = SafeParcelReader.Z(in, header);
            } else if (c == '\u0002') {
                z = SafeParcelReader.P(in, header);
            } else if (c == '\u0003') {
                z2 = SafeParcelReader.P(in, header);
            } else if (c == '\u0004') {
                j2 = SafeParcelReader.Z(in, header);
            } else if (c != '\u0005') {
                SafeParcelReader.h0(in, header);
            } else {
                f = SafeParcelReader.Z(in, header);
            }
        }
        SafeParcelReader.N(in, v);
        return new PlaybackState(j, z, z2, j2, f);
    }

    /**
     * Creates a new array of playback state.
     */
    @Override
    public final Object[] newArray(int size) {
        return new PlaybackState[size];
    }
}
