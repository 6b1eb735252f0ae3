package com.galvalio.purpleneu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvalio.purpleneu.R;

/**
 * Views of layout fragment_hidden_category_setting, used by HiddenCategorySettingFragment: the
 * live, movie and series tabs over the category list.
 */
public final class FragmentHiddenCategorySettingBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView title;
  @NonNull public final View bgTab;
  @NonNull public final TextView tabLiveTv;
  @NonNull public final TextView tabMovie;
  @NonNull public final TextView tabSeries;
  @NonNull public final VerticalGridView vgvPCLiveTv;

  private FragmentHiddenCategorySettingBinding(LinearLayout rootView, TextView title, View bgTab, TextView tabLiveTv, TextView tabMovie, TextView tabSeries, VerticalGridView vgvPCLiveTv) {
    this.rootView = rootView;
    this.title = title;
    this.bgTab = bgTab;
    this.tabLiveTv = tabLiveTv;
    this.tabMovie = tabMovie;
    this.tabSeries = tabSeries;
    this.vgvPCLiveTv = vgvPCLiveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHiddenCategorySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hidden_category_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHiddenCategorySettingBinding bind(@NonNull View rootView) {
    return new FragmentHiddenCategorySettingBinding((LinearLayout) rootView,
        find(rootView, R.id.title), find(rootView, R.id.bgTab), find(rootView, R.id.tabLiveTv),
        find(rootView, R.id.tabMovie), find(rootView, R.id.tabSeries),
        find(rootView, R.id.vgvPCLiveTv));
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
