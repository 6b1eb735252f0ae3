package io.device.neun;

/** Stand-in: the Cast framework's playback state parcel (not served) that PlaybackStateCreator reads, by its field ids (1 to 5). */
public final class PlaybackState {
    public final int field1;
    public final boolean field2;
    public final boolean field3;
    public final int field4;
    public final int field5;

    public PlaybackState(int field1, boolean field2, boolean field3, int field4, int field5) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
    }
}
