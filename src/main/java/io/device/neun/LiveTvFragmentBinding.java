package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Binding for the fragment_browse layout as LiveTVFragment (the live TV and catch-up grid) uses it.
 */
public final class LiveTvFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LiveTvDescBinding includeLiveTvDesc;

  @NonNull
  public final MovieSeriesDescBinding includeMovieSeriesDesc;

  @NonNull
  public final StyledPlayerView exoPlayerMovie;

  @NonNull
  public final View controls;

  @NonNull
  public final TextView btnCategory;

  @NonNull
  public final TextView txtCategoryName;

  @NonNull
  public final TextView btnGenre;

  @NonNull
  public final TextView btnClearAll;

  @NonNull
  public final TextView btnEpgGuide;

  @NonNull
  public final VerticalGridView vgvMovie;

  @NonNull
  public final RecyclerView rvmMovie;

  @NonNull
  public final TextView txtNoDataMsg;

  private LiveTvFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.guideline = BindingViews.require(rootView, AppResources.Id.guideline);
    this.includeLiveTvDesc = LiveTvDescBinding.bind(BindingViews.require(rootView, AppResources.Id.includeLiveTvDesc));
    this.includeMovieSeriesDesc = MovieSeriesDescBinding.bind(BindingViews.require(rootView, AppResources.Id.includeMovieSeriesDesc));
    this.exoPlayerMovie = BindingViews.require(rootView, AppResources.Id.exoPlayerMovie);
    this.controls = BindingViews.require(rootView, AppResources.Id.controls);
    this.btnCategory = BindingViews.require(rootView, AppResources.Id.btnCategory);
    this.txtCategoryName = BindingViews.require(rootView, AppResources.Id.txtCategoryName);
    this.btnGenre = BindingViews.require(rootView, AppResources.Id.btnGenre);
    this.btnClearAll = BindingViews.require(rootView, AppResources.Id.btnClearAll);
    this.btnEpgGuide = BindingViews.require(rootView, AppResources.Id.btnEpgGuide);
    this.vgvMovie = BindingViews.require(rootView, AppResources.Id.vgvMovie);
    this.rvmMovie = BindingViews.require(rootView, AppResources.Id.rvmMovie);
    this.txtNoDataMsg = BindingViews.require(rootView, AppResources.Id.txtNoDataMsg);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTvFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.fragment_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTvFragmentBinding bind(@NonNull View rootView) {
    return new LiveTvFragmentBinding((ConstraintLayout) rootView);
  }
}
