/*
 * Maps between item positions and timestamps, and gives the cues at a timestamp.
 */
package io.device.neun;

import java.util.List;
import com.google.android.exoplayer2.text.Cue;

public interface ItemSource {
    long getTimestamp(int position);

    int indexOf(long timestamp);

    List<Cue> getItems(long timestamp);

    int size();
}
