package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout keyboard_numeric, used by KeyboardNumeric: the key grid is the root.
 */
public final class KeyboardNumericBinding implements ViewBinding {
  @NonNull public final GridLayout keyboard;

  private KeyboardNumericBinding(@NonNull GridLayout keyboard) {
    this.keyboard = keyboard;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return keyboard;
  }

  @NonNull
  public static KeyboardNumericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.keyboard_numeric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardNumericBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new KeyboardNumericBinding((GridLayout) rootView);
  }
}
