package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout multi_screen_item, used by MultiScreenAdapter.
 */
public final class MultiScreenItemBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final View clickTarget;

  @NonNull public final ImageView imgMultiScreen;

  @NonNull public final TextView txtMultiScreen;

  private MultiScreenItemBinding(@NonNull FrameLayout root, @NonNull View clickTarget, @NonNull ImageView imgMultiScreen, @NonNull TextView txtMultiScreen) {
    this.rootView = root;
    this.clickTarget = clickTarget;
    this.imgMultiScreen = imgMultiScreen;
    this.txtMultiScreen = txtMultiScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.multi_screen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiScreenItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clickTarget;
      View clickTarget = ViewBindings.findChildViewById(rootView, id);
      if (clickTarget == null) {
        break missingId;
      }

      id = R.id.imgMultiScreen;
      ImageView imgMultiScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiScreen == null) {
        break missingId;
      }

      id = R.id.txtMultiScreen;
      TextView txtMultiScreen = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiScreen == null) {
        break missingId;
      }

      return new MultiScreenItemBinding((FrameLayout) rootView, clickTarget, imgMultiScreen, txtMultiScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
