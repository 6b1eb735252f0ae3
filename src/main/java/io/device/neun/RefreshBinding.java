/*
 * View binding for the refresh_data layout. It holds the root ScrollView and five refresh rows
 * (all, EPG, live TV, movie, series), each with a button text view, icon and FrameLayout
 * container. It also holds a ConstraintLayout, a title, and time text views for every row but
 * "all". inflate always inflates without attaching, adds the root to the parent only on request,
 * then hands it to bind. bind looks up every child by id in a fixed order and throws
 * NullPointerException naming the first id not found; the constructor is reached only after all
 * lookups succeed.
 */
package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to ScrollView, so the layout root must
   * be a ScrollView or binding fails with ClassCastException.
   */
  @NonNull
  public final ScrollView root;

  /**
   * The five button text views come from the btn_refresh_* ids, one for each refresh target.
   */
  @NonNull
  public final TextView refreshAllButton;

  @NonNull
  public final TextView refreshEpgButton;

  @NonNull
  public final TextView refreshLiveTvButton;

  @NonNull
  public final TextView refreshMovieButton;

  @NonNull
  public final TextView refreshSeriesButton;

  @NonNull
  public final ConstraintLayout refreshDataLayout;

  /**
   * Icons from the img_refresh_* ids, paired one-to-one with the buttons above.
   */
  @NonNull
  public final ImageView refreshAllIcon;

  @NonNull
  public final ImageView refreshEpgIcon;

  @NonNull
  public final ImageView refreshLiveTvIcon;

  @NonNull
  public final ImageView refreshMovieIcon;

  @NonNull
  public final ImageView refreshSeriesIcon;

  /**
   * Containers from the layout_refresh_* ids, one per refresh row.
   */
  @NonNull
  public final FrameLayout refreshAllContainer;

  @NonNull
  public final FrameLayout refreshEpgContainer;

  @NonNull
  public final FrameLayout refreshLiveTvContainer;

  @NonNull
  public final FrameLayout refreshMovieContainer;

  @NonNull
  public final FrameLayout refreshSeriesContainer;

  @NonNull
  public final TextView refreshDataTitle;

  /**
   * Only four time views exist; the "all" row has a button, icon and container but no time text.
   */
  @NonNull
  public final TextView refreshEpgTime;

  @NonNull
  public final TextView refreshLiveTvTime;

  @NonNull
  public final TextView refreshMovieTime;

  @NonNull
  public final TextView refreshSeriesTime;

  /**
   * Stores the already-found views unchanged; bind calls it only after all 21 lookups returned
   * non-null.
   */
  public RefreshBinding(@NonNull ScrollView rootView, @NonNull TextView btnRefreshAll,
      @NonNull TextView btnRefreshEpg, @NonNull TextView btnRefreshLiveTv,
      @NonNull TextView btnRefreshMovie, @NonNull TextView btnRefreshSeries,
      @NonNull ConstraintLayout clRootRefreshData, @NonNull ImageView imgRefreshAll,
      @NonNull ImageView imgRefreshEpg, @NonNull ImageView imgRefreshLiveTv,
      @NonNull ImageView imgRefreshMovie, @NonNull ImageView imgRefreshSeries,
      @NonNull FrameLayout layoutRefreshAll, @NonNull FrameLayout layoutRefreshEpg,
      @NonNull FrameLayout layoutRefreshLiveTv, @NonNull FrameLayout layoutRefreshMovie,
      @NonNull FrameLayout layoutRefreshSeries, @NonNull TextView txtRefreshDataTitle,
      @NonNull TextView txtRefreshEpgTime, @NonNull TextView txtRefreshLiveTvTime,
      @NonNull TextView txtRefreshMovieTime, @NonNull TextView txtRefreshSeriesTime) {
    this.root = rootView;
    this.refreshAllButton = btnRefreshAll;
    this.refreshEpgButton = btnRefreshEpg;
    this.refreshLiveTvButton = btnRefreshLiveTv;
    this.refreshMovieButton = btnRefreshMovie;
    this.refreshSeriesButton = btnRefreshSeries;
    this.refreshDataLayout = clRootRefreshData;
    this.refreshAllIcon = imgRefreshAll;
    this.refreshEpgIcon = imgRefreshEpg;
    this.refreshLiveTvIcon = imgRefreshLiveTv;
    this.refreshMovieIcon = imgRefreshMovie;
    this.refreshSeriesIcon = imgRefreshSeries;
    this.refreshAllContainer = layoutRefreshAll;
    this.refreshEpgContainer = layoutRefreshEpg;
    this.refreshLiveTvContainer = layoutRefreshLiveTv;
    this.refreshMovieContainer = layoutRefreshMovie;
    this.refreshSeriesContainer = layoutRefreshSeries;
    this.refreshDataTitle = txtRefreshDataTitle;
    this.refreshEpgTime = txtRefreshEpgTime;
    this.refreshLiveTvTime = txtRefreshLiveTvTime;
    this.refreshMovieTime = txtRefreshMovieTime;
    this.refreshSeriesTime = txtRefreshSeriesTime;
  }

  /**
   * Returns the same ScrollView as getRootView, typed as View to satisfy the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public ScrollView getRootView() {
    return root;
  }

  @NonNull
  public static RefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static RefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view, since an
    // attaching inflate returns the parent instead; the parent is still passed so its layout
    // params apply.
    View root = inflater.inflate(AppResources.Layout.refresh_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed, so only
    // the first missing view in lookup order is reported and later ones are never checked.
    missingId: {
      id = AppResources.Id.btn_refresh_all;
      TextView btnRefreshAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshAll == null) {
        break missingId;
      }

      id = AppResources.Id.btn_refresh_epg;
      TextView btnRefreshEpg = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshEpg == null) {
        break missingId;
      }

      id = AppResources.Id.btn_refresh_live_tv;
      TextView btnRefreshLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshLiveTv == null) {
        break missingId;
      }

      id = AppResources.Id.btn_refresh_movie;
      TextView btnRefreshMovie = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshMovie == null) {
        break missingId;
      }

      id = AppResources.Id.btn_refresh_series;
      TextView btnRefreshSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshSeries == null) {
        break missingId;
      }

      id = AppResources.Id.cl_root_refresh_data;
      ConstraintLayout clRootRefreshData = ViewBindings.findChildViewById(rootView, id);
      if (clRootRefreshData == null) {
        break missingId;
      }

      id = AppResources.Id.img_refresh_all;
      ImageView imgRefreshAll = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshAll == null) {
        break missingId;
      }

      id = AppResources.Id.img_refresh_epg;
      ImageView imgRefreshEpg = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshEpg == null) {
        break missingId;
      }

      id = AppResources.Id.img_refresh_live_tv;
      ImageView imgRefreshLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshLiveTv == null) {
        break missingId;
      }

      id = AppResources.Id.img_refresh_movie;
      ImageView imgRefreshMovie = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshMovie == null) {
        break missingId;
      }

      id = AppResources.Id.img_refresh_series;
      ImageView imgRefreshSeries = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshSeries == null) {
        break missingId;
      }

      id = AppResources.Id.layout_refresh_all;
      FrameLayout layoutRefreshAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshAll == null) {
        break missingId;
      }

      id = AppResources.Id.layout_refresh_epg;
      FrameLayout layoutRefreshEpg = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshEpg == null) {
        break missingId;
      }

      id = AppResources.Id.layout_refresh_live_tv;
      FrameLayout layoutRefreshLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshLiveTv == null) {
        break missingId;
      }

      id = AppResources.Id.layout_refresh_movie;
      FrameLayout layoutRefreshMovie = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshMovie == null) {
        break missingId;
      }

      id = AppResources.Id.layout_refresh_series;
      FrameLayout layoutRefreshSeries = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshSeries == null) {
        break missingId;
      }

      id = AppResources.Id.txt_refresh_data_title;
      TextView txtRefreshDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshDataTitle == null) {
        break missingId;
      }

      id = AppResources.Id.txt_refresh_epg_time;
      TextView txtRefreshEpgTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshEpgTime == null) {
        break missingId;
      }

      id = AppResources.Id.txt_refresh_live_tv_time;
      TextView txtRefreshLiveTvTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshLiveTvTime == null) {
        break missingId;
      }

      id = AppResources.Id.txt_refresh_movie_time;
      TextView txtRefreshMovieTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshMovieTime == null) {
        break missingId;
      }

      id = AppResources.Id.txt_refresh_series_time;
      TextView txtRefreshSeriesTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshSeriesTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the labeled block never completes normally, so
      // the code after it runs only on a missing view.
      return new RefreshBinding((ScrollView) rootView, btnRefreshAll, btnRefreshEpg,
          btnRefreshLiveTv, btnRefreshMovie, btnRefreshSeries, clRootRefreshData, imgRefreshAll,
          imgRefreshEpg, imgRefreshLiveTv, imgRefreshMovie, imgRefreshSeries, layoutRefreshAll,
          layoutRefreshEpg, layoutRefreshLiveTv, layoutRefreshMovie, layoutRefreshSeries,
          txtRefreshDataTitle, txtRefreshEpgTime, txtRefreshLiveTvTime, txtRefreshMovieTime,
          txtRefreshSeriesTime);
    }
    // getResourceName turns the numeric id into its full resource name (package:type/entry form)
    // for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
