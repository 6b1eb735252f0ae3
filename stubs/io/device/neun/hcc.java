package io.device.neun;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** Stand-in: the renamed name under which the view bindings use androidx.viewbinding.ViewBindings. */
public final class hcc {
    private hcc() {}

    public static <T extends View> T a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
