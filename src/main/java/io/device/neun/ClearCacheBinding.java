package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout clear_cache, used by ClearCacheSettingFragment.
 */
public final class ClearCacheBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView txtCacheSize;
  @NonNull public final TextView btnClearCache;

  private ClearCacheBinding(LinearLayout rootView, TextView txtCacheSize, TextView btnClearCache) {
    this.rootView = rootView;
    this.txtCacheSize = txtCacheSize;
    this.btnClearCache = btnClearCache;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearCacheBinding bind(@NonNull View rootView) {
    return new ClearCacheBinding((LinearLayout) rootView, find(rootView, R.id.txtCacheSize),
        find(rootView, R.id.btnClearCache));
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
