package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout season_item, one season of the season grids.
 */
public final class SeasonItemBinding implements ViewBinding {
  @NonNull public final FrameLayout root;
  @NonNull public final FrameLayout seasonItem;
  @NonNull public final TextView seasonName;

  private SeasonItemBinding(@NonNull View rootView) {
    root = (FrameLayout) rootView;
    seasonItem = root;
    seasonName = MovieSeriesDescBinding.find(rootView, R.id.seasonName);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.season_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SeasonItemBinding(root);
  }
}
