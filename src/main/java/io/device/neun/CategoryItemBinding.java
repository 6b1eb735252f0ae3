package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the category_item layout: a category or country of the pickers (CategoryAdapter,
 * CountryAdapter) and a row of the category settings (CategoryAdapter2), which name the container
 * and the name in their own way; both names hold the same view.
 */
public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView txtCategoryName;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView btnParentalControl;

  @NonNull
  public final ImageView icon;

  private CategoryItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.root = rootView;
    this.categoryContainer = rootView;
    this.container = rootView;
    this.txtCategoryName = BindingViews.require(rootView, AppResources.Id.txtCategoryName);
    this.title = txtCategoryName;
    this.btnParentalControl = BindingViews.require(rootView, AppResources.Id.btnParentalControl);
    this.icon = BindingViews.require(rootView, AppResources.Id.icon);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    return new CategoryItemBinding((LinearLayout) rootView);
  }
}
