package io.device.neun;

import android.net.Uri;

import java.util.List;

/** Stand-in: an unidentified Play services parcel that SpParcelCreator reads, by its field ids (2 to 9). */
public final class SpParcel {
    public final String field2;
    public final String field3;
    public final List<?> field4;
    public final List<String> field5;
    public final String field6;
    public final Uri field7;
    public final String field8;
    public final String field9;

    public SpParcel(String field2, String field3, List<?> field4, List<String> field5, String field6, Uri field7, String field8, String field9) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
    }
}
