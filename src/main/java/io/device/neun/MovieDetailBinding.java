/*
 * Holds typed references to the views of the movie detail layout: a horizontal guideline, an
 * included series-description block with its own binding, a preview image, and vertical grids for
 * seasons and episodes. inflate creates the layout and passes the root to bind. bind finds each
 * view by id and builds the binding only when every one of them is present; otherwise it throws.
 */
package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MovieDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineHor;

  @NonNull
  public final MovieSeriesDescBinding includeMovieSeriesDesc;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final VerticalGridView vgvEpisodes;

  @NonNull
  public final VerticalGridView vgvSeasons;

  public MovieDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineHor,
      @NonNull MovieSeriesDescBinding includeMovieSeriesDesc, @NonNull ImageView previewImage,
      @NonNull VerticalGridView vgvEpisodes, @NonNull VerticalGridView vgvSeasons) {
    this.rootView = rootView;
    this.guidelineHor = guidelineHor;
    this.includeMovieSeriesDesc = includeMovieSeriesDesc;
    this.previewImage = previewImage;
    this.vgvEpisodes = vgvEpisodes;
    this.vgvSeasons = vgvSeasons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static MovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand when requested, so the root
    // is attached at most once; with attachToParent true, parent must not be null.
    View root = inflater.inflate(AppResources.Layout.movie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A missing view breaks out of the labelled block
    // with id still holding that value, so the error names the first view that was absent.
    missingId: {
      id = AppResources.Id.guideline_hor;
      Guideline guidelineHor = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHor == null) {
        break missingId;
      }

      id = AppResources.Id.include_movie_series_desc;
      View includeMovieSeriesDesc = ViewBindings.findChildViewById(rootView, id);
      if (includeMovieSeriesDesc == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding before the remaining lookups run.
      MovieSeriesDescBinding binding_includeMovieSeriesDesc = MovieSeriesDescBinding.bind(includeMovieSeriesDesc);

      id = AppResources.Id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = AppResources.Id.vgv_episodes;
      VerticalGridView vgvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (vgvEpisodes == null) {
        break missingId;
      }

      id = AppResources.Id.vgv_seasons;
      VerticalGridView vgvSeasons = ViewBindings.findChildViewById(rootView, id);
      if (vgvSeasons == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout.
      return new MovieDetailBinding((ConstraintLayout) rootView, guidelineHor,
          binding_includeMovieSeriesDesc, previewImage, vgvEpisodes, vgvSeasons);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
