/*
 * Wraps a list of cues as a single item at timestamp 0. Negative times give index 0 and all other
 * times give -1, while getItems returns the read-only cues from time 0 onward.
 */
package io.device.neun;

import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.text.Cue;

public final class TextSubtitle implements ItemSource {

    public final List<Cue> cues;

    public TextSubtitle(List<Cue> cues) {
        this.cues = Collections.unmodifiableList(cues);
    }

    @Override
    public int indexOf(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public List<Cue> getItems(long timeUs) {
        return timeUs >= 0 ? cues : Collections.emptyList();
    }

    @Override
    public long getTimestamp(int i) {
        // Index 0 is the only valid index, matching a size of 1.
        Preconditions.checkArgument(i == 0);
        return 0;
    }

    @Override
    public int size() {
        return 1;
    }
}
