/*
 * Binds the views of the home_menu_item layout. inflate builds the tree, and bind looks up three
 * children by id, stopping at the first missing one with a NullPointerException that names it.
 * clMenuRow is not searched for: bind takes it to be the root view itself, so it and rootView are
 * the same object.
 */
package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class HomeMenuItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView civHome;

  @NonNull
  public final RelativeLayout clMenuRow;

  /**
   * Held as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View focusBg;

  @NonNull
  public final TextView txtHomeMenuLabel;

  public HomeMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView civHome,
      @NonNull RelativeLayout clMenuRow, @NonNull View focusBg, @NonNull TextView txtHomeMenuLabel) {
    this.rootView = rootView;
    this.civHome = civHome;
    this.clMenuRow = clMenuRow;
    this.focusBg = focusBg;
    this.txtHomeMenuLabel = txtHomeMenuLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. The view is attached by addView when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static HomeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.home_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = AppResources.Id.civHome;
      ImageView civHome = ViewBindings.findChildViewById(rootView, id);
      if (civHome == null) {
        break missingId;
      }

      // No lookup or null check here, so this step cannot raise the missing-view exception. A root
      // that is not a RelativeLayout fails with ClassCastException at this cast, before focusBg is
      // checked.
      RelativeLayout clMenuRow = (RelativeLayout) rootView;

      id = AppResources.Id.focusBg;
      View focusBg = ViewBindings.findChildViewById(rootView, id);
      if (focusBg == null) {
        break missingId;
      }

      id = AppResources.Id.txtHomeMenuLabel;
      TextView txtHomeMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeMenuLabel == null) {
        break missingId;
      }

      return new HomeMenuItemBinding((RelativeLayout) rootView, civHome, clMenuRow, focusBg,
          txtHomeMenuLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
