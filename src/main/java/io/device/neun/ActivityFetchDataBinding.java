package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

/**
 * Typed references to the views of the data-fetch screen (layout activity_fetch_data): its progress
 * and, per stage, the frame, the label, the running icon and the done check.
 */
public final class ActivityFetchDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frmEpg;

  @NonNull
  public final FrameLayout frmLiveTV;

  @NonNull
  public final FrameLayout frmMovies;

  @NonNull
  public final FrameLayout frmSeries;

  @NonNull
  public final ImageView ivEpg;

  @NonNull
  public final ImageView ivEpgCheck;

  @NonNull
  public final ImageView ivLiveTV;

  @NonNull
  public final ImageView ivLiveTVCheck;

  @NonNull
  public final ImageView ivMovies;

  @NonNull
  public final ImageView ivMoviesCheck;

  @NonNull
  public final ImageView ivSeries;

  @NonNull
  public final ImageView ivSeriesCheck;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEpg;

  @NonNull
  public final TextView tvLiveTV;

  @NonNull
  public final TextView tvMovies;

  @NonNull
  public final TextView tvSeries;

  private ActivityFetchDataBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frmEpg, @NonNull FrameLayout frmLiveTV,
      @NonNull FrameLayout frmMovies, @NonNull FrameLayout frmSeries, @NonNull ImageView
      ivEpg, @NonNull ImageView ivEpgCheck, @NonNull ImageView ivLiveTV, @NonNull ImageView
      ivLiveTVCheck, @NonNull ImageView ivMovies, @NonNull ImageView ivMoviesCheck, @NonNull
      ImageView ivSeries, @NonNull ImageView ivSeriesCheck, @NonNull ProgressBar
      progressBar, @NonNull TextView tvEpg, @NonNull TextView tvLiveTV, @NonNull TextView
      tvMovies, @NonNull TextView tvSeries) {
    this.rootView = rootView;
    this.frmEpg = frmEpg;
    this.frmLiveTV = frmLiveTV;
    this.frmMovies = frmMovies;
    this.frmSeries = frmSeries;
    this.ivEpg = ivEpg;
    this.ivEpgCheck = ivEpgCheck;
    this.ivLiveTV = ivLiveTV;
    this.ivLiveTVCheck = ivLiveTVCheck;
    this.ivMovies = ivMovies;
    this.ivMoviesCheck = ivMoviesCheck;
    this.ivSeries = ivSeries;
    this.ivSeriesCheck = ivSeriesCheck;
    this.progressBar = progressBar;
    this.tvEpg = tvEpg;
    this.tvLiveTV = tvLiveTV;
    this.tvMovies = tvMovies;
    this.tvSeries = tvSeries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFetchDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFetchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.activity_fetch_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFetchDataBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which the exception names.
    int id;
    missingId: {
      id = AppResources.Id.frmEpg;
      FrameLayout frmEpg = ViewBindings.findChildViewById(rootView, id);
      if (frmEpg == null) {
        break missingId;
      }

      id = AppResources.Id.frmLiveTV;
      FrameLayout frmLiveTV = ViewBindings.findChildViewById(rootView, id);
      if (frmLiveTV == null) {
        break missingId;
      }

      id = AppResources.Id.frmMovies;
      FrameLayout frmMovies = ViewBindings.findChildViewById(rootView, id);
      if (frmMovies == null) {
        break missingId;
      }

      id = AppResources.Id.frmSeries;
      FrameLayout frmSeries = ViewBindings.findChildViewById(rootView, id);
      if (frmSeries == null) {
        break missingId;
      }

      id = AppResources.Id.ivEpg;
      ImageView ivEpg = ViewBindings.findChildViewById(rootView, id);
      if (ivEpg == null) {
        break missingId;
      }

      id = AppResources.Id.ivEpgCheck;
      ImageView ivEpgCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivEpgCheck == null) {
        break missingId;
      }

      id = AppResources.Id.ivLiveTV;
      ImageView ivLiveTV = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTV == null) {
        break missingId;
      }

      id = AppResources.Id.ivLiveTVCheck;
      ImageView ivLiveTVCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTVCheck == null) {
        break missingId;
      }

      id = AppResources.Id.ivMovies;
      ImageView ivMovies = ViewBindings.findChildViewById(rootView, id);
      if (ivMovies == null) {
        break missingId;
      }

      id = AppResources.Id.ivMoviesCheck;
      ImageView ivMoviesCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMoviesCheck == null) {
        break missingId;
      }

      id = AppResources.Id.ivSeries;
      ImageView ivSeries = ViewBindings.findChildViewById(rootView, id);
      if (ivSeries == null) {
        break missingId;
      }

      id = AppResources.Id.ivSeriesCheck;
      ImageView ivSeriesCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSeriesCheck == null) {
        break missingId;
      }

      id = AppResources.Id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.Id.tvEpg;
      TextView tvEpg = ViewBindings.findChildViewById(rootView, id);
      if (tvEpg == null) {
        break missingId;
      }

      id = AppResources.Id.tvLiveTV;
      TextView tvLiveTV = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTV == null) {
        break missingId;
      }

      id = AppResources.Id.tvMovies;
      TextView tvMovies = ViewBindings.findChildViewById(rootView, id);
      if (tvMovies == null) {
        break missingId;
      }

      id = AppResources.Id.tvSeries;
      TextView tvSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvSeries == null) {
        break missingId;
      }

      return new ActivityFetchDataBinding((LinearLayout) rootView, frmEpg, frmLiveTV, frmMovies, frmSeries, ivEpg, ivEpgCheck,
          ivLiveTV, ivLiveTVCheck, ivMovies, ivMoviesCheck, ivSeries, ivSeriesCheck,
          progressBar, tvEpg, tvLiveTV, tvMovies, tvSeries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
