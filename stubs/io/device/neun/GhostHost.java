package io.device.neun;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in: androidx.transition's GhostView interface (package-private) under a renamed name: a ghost that a transition shows and hands a view whose end it waits for. */
public interface GhostHost {
    void setVisibility(int visibility);

    void attach(ViewGroup viewGroup, View view);
}
