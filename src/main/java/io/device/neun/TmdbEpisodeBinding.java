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
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout tmdb_episode, one episode of TmdbEpisodeAdapter.
 */
public final class TmdbEpisodeBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView btnSendRequest;

  @NonNull public final ImageView imgEpisodePoster;

  @NonNull public final LinearLayout layoutEpisode;

  @NonNull public final FrameLayout llDownload;

  @NonNull public final TextView txtEpisodeNumber;

  @NonNull public final TextView txtEpisodeTitle;

  @NonNull public final TextView txtOverview;

  private TmdbEpisodeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSendRequest, @NonNull ImageView imgEpisodePoster, @NonNull LinearLayout layoutEpisode, @NonNull FrameLayout llDownload, @NonNull TextView txtEpisodeNumber, @NonNull TextView txtEpisodeTitle, @NonNull TextView txtOverview) {
    this.rootView = rootView;
    this.btnSendRequest = btnSendRequest;
    this.imgEpisodePoster = imgEpisodePoster;
    this.layoutEpisode = layoutEpisode;
    this.llDownload = llDownload;
    this.txtEpisodeNumber = txtEpisodeNumber;
    this.txtEpisodeTitle = txtEpisodeTitle;
    this.txtOverview = txtOverview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmdbEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmdbEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.tmdb_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmdbEpisodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSendRequest;
      TextView btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.imgEpisodePoster;
      ImageView imgEpisodePoster = ViewBindings.findChildViewById(rootView, id);
      if (imgEpisodePoster == null) {
        break missingId;
      }

      id = R.id.layoutEpisode;
      LinearLayout layoutEpisode = ViewBindings.findChildViewById(rootView, id);
      if (layoutEpisode == null) {
        break missingId;
      }

      id = R.id.llDownload;
      FrameLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.txtEpisodeNumber;
      TextView txtEpisodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtEpisodeNumber == null) {
        break missingId;
      }

      id = R.id.txtEpisodeTitle;
      TextView txtEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.txtOverview;
      TextView txtOverview = ViewBindings.findChildViewById(rootView, id);
      if (txtOverview == null) {
        break missingId;
      }

      return new TmdbEpisodeBinding((LinearLayout) rootView, btnSendRequest, imgEpisodePoster, layoutEpisode, llDownload, txtEpisodeNumber, txtEpisodeTitle, txtOverview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
