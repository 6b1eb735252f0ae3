package io.device.neun;

import java.util.List;

/** Stand-in: an unidentified Play services parcel that ParcelCreator reads, by its field ids: an int (1) and a list (2). */
public final class ParcelPayload {
    public final int field1;
    public final List<?> field2;

    public ParcelPayload(int field1, List<?> field2) {
        this.field1 = field1;
        this.field2 = field2;
    }
}
