package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout movie_series_desc, the title block of a movie or series (details, player and
 * the browse screens include it). genresText and seasonCountText are the TMDB screen's names for
 * txtGenre and txtSeason.
 */
public final class MovieSeriesDescBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final ImageView btnFavorite;
  @NonNull public final ImageView btnParentalControl;
  @NonNull public final ImageView logoImage;
  @NonNull public final TextView txtAirDate;
  @NonNull public final TextView txtDescription;
  @NonNull public final TextView txtDuration;
  @NonNull public final TextView txtGenre;
  @NonNull public final TextView genresText;
  @NonNull public final TextView txtName;
  @NonNull public final TextView txtPlayingEpisode;
  @NonNull public final TextView txtRating;
  @NonNull public final TextView txtSeason;
  @NonNull public final TextView seasonCountText;
  @NonNull public final TextView txtTitle;
  @NonNull public final TextView txtTitleEllipse;
  @NonNull public final TextView txtYear;

  private MovieSeriesDescBinding(@NonNull View rootView) {
    root = (ConstraintLayout) rootView;
    btnFavorite = find(rootView, R.id.btnFavorite);
    btnParentalControl = find(rootView, R.id.btnParentalControl);
    logoImage = find(rootView, R.id.logoImage);
    txtAirDate = find(rootView, R.id.txtAirDate);
    txtDescription = find(rootView, R.id.txtDescription);
    txtDuration = find(rootView, R.id.txtDuration);
    txtGenre = find(rootView, R.id.txtGenre);
    genresText = txtGenre;
    txtName = find(rootView, R.id.txtName);
    txtPlayingEpisode = find(rootView, R.id.txtPlayingEpisode);
    txtRating = find(rootView, R.id.txtRating);
    txtSeason = find(rootView, R.id.txtSeason);
    seasonCountText = txtSeason;
    txtTitle = find(rootView, R.id.txtTitle);
    txtTitleEllipse = find(rootView, R.id.txtTitleEllipse);
    txtYear = find(rootView, R.id.txtYear);
  }

  /** The first view that is not found ends the binding with its name. */
  static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MovieSeriesDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.movie_series_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieSeriesDescBinding bind(@NonNull View rootView) {
    return new MovieSeriesDescBinding(rootView);
  }
}
