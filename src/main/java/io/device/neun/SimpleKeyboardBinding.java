package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout simple_keyboard, used by SimpleKeyboard: the key grid is the root.
 */
public final class SimpleKeyboardBinding implements ViewBinding {
  @NonNull public final GridLayout keyboard;

  private SimpleKeyboardBinding(@NonNull GridLayout keyboard) {
    this.keyboard = keyboard;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return keyboard;
  }

  @NonNull
  public static SimpleKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.simple_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleKeyboardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SimpleKeyboardBinding((GridLayout) rootView);
  }
}
