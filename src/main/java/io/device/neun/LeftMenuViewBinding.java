package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the views of the left menu (layout left_menu_view, a merge into the menu
 * view itself): the logo and the grid of menu items.
 */
public final class LeftMenuViewBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final VerticalGridView gridView;

  @NonNull
  public final ImageView imgLogo;

  private LeftMenuViewBinding(@NonNull ViewGroup rootView, @NonNull VerticalGridView gridView,
      @NonNull ImageView imgLogo) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.imgLogo = imgLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout's views are added to parent, which is the menu view. */
  @NonNull
  public static LeftMenuViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(AppResources.Layout.left_menu_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LeftMenuViewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which the exception names.
    int id;
    missingId: {
      id = AppResources.Id.gridView;
      VerticalGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = AppResources.Id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      return new LeftMenuViewBinding((ViewGroup) rootView, gridView, imgLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
