package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

/** Binding for the category_dialog layout as LiveTvCategoryDialog (countries and their categories) uses it. */
public final class LiveTvCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bgViewThemeSimple;

  @NonNull
  public final LinearLayout viewCountry;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final VerticalGridView vgvCountries;

  @NonNull
  public final VerticalGridView vgvCategories;

  private LiveTvCategoryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.bgViewThemeSimple = BindingViews.require(rootView, AppResources.Id.bgViewThemeSimple);
    this.viewCountry = BindingViews.require(rootView, AppResources.Id.viewCountry);
    this.countryLabel = BindingViews.require(rootView, AppResources.Id.countryLabel);
    this.vgvCountries = BindingViews.require(rootView, AppResources.Id.vgvCountries);
    this.vgvCategories = BindingViews.require(rootView, AppResources.Id.vgvCategories);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTvCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.category_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTvCategoryBinding bind(@NonNull View rootView) {
    return new LiveTvCategoryBinding((FrameLayout) rootView);
  }
}
