package io.device.neun;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/**
 * Looks up a view that a binding requires, the way the bindings' missingId blocks do: a view that
 * the layout lacks ends in the exception that names its id.
 */
final class BindingViews {
  private BindingViews() {
  }

  static <T extends View> T require(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
