package io.device.neun;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout player_controller, the players' row of option buttons with the label of the
 * focused one.
 */
public final class PlayerControllerBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final ImageView btnAudioPlayer;
  @NonNull public final ImageView btnEpgPlayer;
  @NonNull public final ImageView btnEpisodePlayer;
  @NonNull public final ImageView btnFavoritePlayer;
  @NonNull public final ImageView btnNextEpisodePlayer;
  @NonNull public final ImageView btnRatioPlayer;
  @NonNull public final ImageView btnSubtitlePlayer;
  @NonNull public final TextView txtFocusName;

  private PlayerControllerBinding(@NonNull View rootView) {
    root = (ConstraintLayout) rootView;
    btnAudioPlayer = MovieSeriesDescBinding.find(rootView, R.id.btnAudioPlayer);
    btnEpgPlayer = MovieSeriesDescBinding.find(rootView, R.id.btnEpgPlayer);
    btnEpisodePlayer = MovieSeriesDescBinding.find(rootView, R.id.btnEpisodePlayer);
    btnFavoritePlayer = MovieSeriesDescBinding.find(rootView, R.id.btnFavoritePlayer);
    btnNextEpisodePlayer = MovieSeriesDescBinding.find(rootView, R.id.btnNextEpisodePlayer);
    btnRatioPlayer = MovieSeriesDescBinding.find(rootView, R.id.btnRatioPlayer);
    btnSubtitlePlayer = MovieSeriesDescBinding.find(rootView, R.id.btnSubtitlePlayer);
    txtFocusName = MovieSeriesDescBinding.find(rootView, R.id.txtFocusName);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayerControllerBinding bind(@NonNull View rootView) {
    return new PlayerControllerBinding(rootView);
  }
}
