package io.device.neun;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/** Stand-in: the renamed name under which the view bindings implement androidx.viewbinding.ViewBinding (b = getRoot). */
public interface gcc extends ViewBinding {
    View b();
}
