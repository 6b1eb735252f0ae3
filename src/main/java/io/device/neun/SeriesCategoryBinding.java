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

/** Binding for the category_dialog layout as SeriesCategoryDialog uses it. */
public final class SeriesCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bgViewThemeSimple;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final LinearLayout viewCountry;

  @NonNull
  public final VerticalGridView vgvCountries;

  @NonNull
  public final VerticalGridView vgvCategories;

  private SeriesCategoryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.bgViewThemeSimple = BindingViews.require(rootView, AppResources.Id.bgViewThemeSimple);
    this.txtInfo = BindingViews.require(rootView, AppResources.Id.txtInfo);
    this.viewCountry = BindingViews.require(rootView, AppResources.Id.viewCountry);
    this.vgvCountries = BindingViews.require(rootView, AppResources.Id.vgvCountries);
    this.vgvCategories = BindingViews.require(rootView, AppResources.Id.vgvCategories);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.category_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesCategoryBinding bind(@NonNull View rootView) {
    return new SeriesCategoryBinding((FrameLayout) rootView);
  }
}
