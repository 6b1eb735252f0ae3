package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout dialog_multi_screen, used by MultiScreenDialog.
 */
public final class DialogMultiScreenBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final VerticalGridView vgvMultiScreen;

  private DialogMultiScreenBinding(@NonNull LinearLayout root, @NonNull VerticalGridView vgvMultiScreen) {
    this.root = root;
    this.vgvMultiScreen = vgvMultiScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMultiScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.dialog_multi_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vgvMultiScreen;
      VerticalGridView vgvMultiScreen = ViewBindings.findChildViewById(rootView, id);
      if (vgvMultiScreen == null) {
        break missingId;
      }

      return new DialogMultiScreenBinding((LinearLayout) rootView, vgvMultiScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
