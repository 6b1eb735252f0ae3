package io.device.neun;

import android.content.Context;

/** Stand-in: the shrunk name of Material's TabLayout in the tab indicator copies; the real one does the work. */
public class acb extends TabStrip {
    public acb(Context context) {
        super(context);
    }
}
