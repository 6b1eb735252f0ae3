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
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout list_item_tmdb_done, one TMDB title: a search result (TmdbRequestAdapter) or one
 * of the user's requests (TmdbDoneRequestAdapter).
 */
public final class ListItemTmdbDoneBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView btnSendRequest;

  @NonNull public final TextView btnView;

  @NonNull public final ImageView imgTmdbPoster;

  @NonNull public final LinearLayout itemContainer;

  @NonNull public final TextView txtCategoryName;

  @NonNull public final TextView txtOverview;

  @NonNull public final TextView txtReleaseYear;

  @NonNull public final TextView txtTitle;

  @NonNull public final TextView txtType;

  private ListItemTmdbDoneBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSendRequest, @NonNull TextView btnView, @NonNull ImageView imgTmdbPoster, @NonNull LinearLayout itemContainer, @NonNull TextView txtCategoryName, @NonNull TextView txtOverview, @NonNull TextView txtReleaseYear, @NonNull TextView txtTitle, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.btnSendRequest = btnSendRequest;
    this.btnView = btnView;
    this.imgTmdbPoster = imgTmdbPoster;
    this.itemContainer = itemContainer;
    this.txtCategoryName = txtCategoryName;
    this.txtOverview = txtOverview;
    this.txtReleaseYear = txtReleaseYear;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTmdbDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTmdbDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.list_item_tmdb_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTmdbDoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSendRequest;
      TextView btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.btnView;
      TextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.imgTmdbPoster;
      ImageView imgTmdbPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgTmdbPoster == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.txtCategoryName;
      TextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      id = R.id.txtOverview;
      TextView txtOverview = ViewBindings.findChildViewById(rootView, id);
      if (txtOverview == null) {
        break missingId;
      }

      id = R.id.txtReleaseYear;
      TextView txtReleaseYear = ViewBindings.findChildViewById(rootView, id);
      if (txtReleaseYear == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      return new ListItemTmdbDoneBinding((LinearLayout) rootView, btnSendRequest, btnView, imgTmdbPoster, itemContainer, txtCategoryName, txtOverview, txtReleaseYear, txtTitle, txtType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
