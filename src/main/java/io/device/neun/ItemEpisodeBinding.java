package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of layout item_episode, one episode of the episode grids: poster with number, title and
 * description, and the download button with its progress.
 */
public final class ItemEpisodeBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final LinearLayout layoutEpisode;
  @NonNull public final FrameLayout layoutPoster;
  @NonNull public final ImageView imgEpisodePoster;
  @NonNull public final TextView txtEpisodeNo;
  @NonNull public final TextView txtEpisode;
  @NonNull public final TextView txtEpisodeDesc;
  @NonNull public final FrameLayout llDownload;
  @NonNull public final TextView btnDownload;
  @NonNull public final CircularProgressIndicator downloadProgress;

  private ItemEpisodeBinding(@NonNull View rootView) {
    root = (LinearLayout) rootView;
    layoutEpisode = root;
    layoutPoster = MovieSeriesDescBinding.find(rootView, R.id.layoutPoster);
    imgEpisodePoster = MovieSeriesDescBinding.find(rootView, R.id.imgEpisodePoster);
    txtEpisodeNo = MovieSeriesDescBinding.find(rootView, R.id.txtEpisodeNo);
    txtEpisode = MovieSeriesDescBinding.find(rootView, R.id.txtEpisode);
    txtEpisodeDesc = MovieSeriesDescBinding.find(rootView, R.id.txtEpisodeDesc);
    llDownload = MovieSeriesDescBinding.find(rootView, R.id.llDownload);
    btnDownload = MovieSeriesDescBinding.find(rootView, R.id.btnDownload);
    downloadProgress = MovieSeriesDescBinding.find(rootView, R.id.downloadProgress);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemEpisodeBinding(root);
  }
}
