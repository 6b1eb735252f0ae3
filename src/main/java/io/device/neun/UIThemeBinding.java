package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout ui_theme, used by UIThemeSettingFragment: the simple and advanced themes with
 * their previews.
 */
public final class UIThemeBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final FrameLayout flThemeSimple;
  @NonNull public final ImageView imgThemeSimple;
  @NonNull public final FrameLayout flThemeAdvanced;
  @NonNull public final ImageView imgThemeAdvanced;

  private UIThemeBinding(LinearLayout rootView, FrameLayout flThemeSimple, ImageView imgThemeSimple, FrameLayout flThemeAdvanced, ImageView imgThemeAdvanced) {
    this.rootView = rootView;
    this.flThemeSimple = flThemeSimple;
    this.imgThemeSimple = imgThemeSimple;
    this.flThemeAdvanced = flThemeAdvanced;
    this.imgThemeAdvanced = imgThemeAdvanced;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UIThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.ui_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UIThemeBinding bind(@NonNull View rootView) {
    return new UIThemeBinding((LinearLayout) rootView, find(rootView, R.id.flThemeSimple),
        find(rootView, R.id.imgThemeSimple), find(rootView, R.id.flThemeAdvanced),
        find(rootView, R.id.imgThemeAdvanced));
  }

  /** A view that the layout must hold; a layout without it fails here, naming the id. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
