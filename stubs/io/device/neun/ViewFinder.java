package io.device.neun;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** Stand-in: the name under which the view bindings use androidx.viewbinding.ViewBindings. */
public final class ViewFinder {
    private ViewFinder() {}

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
