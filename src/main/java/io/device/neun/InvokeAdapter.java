/*
 * ExoPlayer listener event that passes a stored device volume and muted flag to each
 * Player.Listener's onDeviceVolumeChanged.
 */
package io.device.neun;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class InvokeAdapter implements ListenerSet.Event {
    public final int value;
    public final boolean flag;

    public InvokeAdapter(int i, boolean z) {
        this.value = i;
        this.flag = z;
    }

    @Override
    public final void invoke(Object obj) {
        int i = value;
        boolean z = flag;
        ((Player.Listener) obj).onDeviceVolumeChanged(i, z);
    }
}
