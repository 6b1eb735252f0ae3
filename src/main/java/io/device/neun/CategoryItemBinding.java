package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout category_item, one category row of CategoryAdapter2: its name and the flag
 * icon (hidden, parental lock or default) that the row toggles.
 */
public final class CategoryItemBinding implements ViewBinding {
  @NonNull public final FrameLayout root;
  @NonNull public final LinearLayout container;
  @NonNull public final ImageView icon;
  @NonNull public final TextView title;

  private CategoryItemBinding(FrameLayout root, LinearLayout container, ImageView icon, TextView title) {
    this.root = root;
    this.container = container;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    return new CategoryItemBinding((FrameLayout) rootView, find(rootView, R.id.container),
        find(rootView, R.id.icon), find(rootView, R.id.title));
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
