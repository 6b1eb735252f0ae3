package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvalio.purpleneu.utils.views.SimpleKeyboard;

/**
 * Views of layout tmdb, used by TmdbFragment and TmdbActivity. The two screens name some views
 * differently; each of those views is held under both names.
 */
public final class TmdbBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView btnMyRequests;

  @NonNull public final TextView btnQrCode;

  @NonNull public final EditText edtTmdbRequest;

  @NonNull public final Group grpFilter;

  @NonNull public final Group grpType;

  @NonNull public final SimpleKeyboard keyboard;

  @NonNull public final TextView layoutTypeMovie;

  @NonNull public final TextView layoutTypeSeries;

  @NonNull public final ScrollView scrollTmdb;

  @NonNull public final TextView txtFilterType;

  @NonNull public final TextView txtNoDataMsg;

  @NonNull public final TextView txtTitle;

  @NonNull public final VerticalGridView vgvTmdb;

  /** btnQrCode, as TmdbFragment names it. */
  @NonNull public final TextView btnQr;

  /** layoutTypeSeries, as TmdbFragment names it. */
  @NonNull public final TextView btnSeries;

  /** txtTitle, as TmdbFragment names it. */
  @NonNull public final TextView title;

  /** txtFilterType, as TmdbFragment names it. */
  @NonNull public final TextView txtFilter;

  /** btnMyRequests, as TmdbFragment names it. */
  @NonNull public final TextView txtSearch;

  private TmdbBinding(@NonNull ConstraintLayout root, @NonNull TextView btnMyRequests, @NonNull TextView btnQrCode, @NonNull EditText edtTmdbRequest, @NonNull Group grpFilter, @NonNull Group grpType, @NonNull SimpleKeyboard keyboard, @NonNull TextView layoutTypeMovie, @NonNull TextView layoutTypeSeries, @NonNull ScrollView scrollTmdb, @NonNull TextView txtFilterType, @NonNull TextView txtNoDataMsg, @NonNull TextView txtTitle, @NonNull VerticalGridView vgvTmdb) {
    this.root = root;
    this.btnMyRequests = btnMyRequests;
    this.btnQrCode = btnQrCode;
    this.edtTmdbRequest = edtTmdbRequest;
    this.grpFilter = grpFilter;
    this.grpType = grpType;
    this.keyboard = keyboard;
    this.layoutTypeMovie = layoutTypeMovie;
    this.layoutTypeSeries = layoutTypeSeries;
    this.scrollTmdb = scrollTmdb;
    this.txtFilterType = txtFilterType;
    this.txtNoDataMsg = txtNoDataMsg;
    this.txtTitle = txtTitle;
    this.vgvTmdb = vgvTmdb;
    this.btnQr = btnQrCode;
    this.btnSeries = layoutTypeSeries;
    this.title = txtTitle;
    this.txtFilter = txtFilterType;
    this.txtSearch = btnMyRequests;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TmdbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmdbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.tmdb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmdbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnMyRequests;
      TextView btnMyRequests = ViewBindings.findChildViewById(rootView, id);
      if (btnMyRequests == null) {
        break missingId;
      }

      id = R.id.btnQrCode;
      TextView btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.edtTmdbRequest;
      EditText edtTmdbRequest = ViewBindings.findChildViewById(rootView, id);
      if (edtTmdbRequest == null) {
        break missingId;
      }

      id = R.id.grpFilter;
      Group grpFilter = ViewBindings.findChildViewById(rootView, id);
      if (grpFilter == null) {
        break missingId;
      }

      id = R.id.grpType;
      Group grpType = ViewBindings.findChildViewById(rootView, id);
      if (grpType == null) {
        break missingId;
      }

      id = R.id.keyboard;
      SimpleKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.layoutTypeMovie;
      TextView layoutTypeMovie = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeMovie == null) {
        break missingId;
      }

      id = R.id.layoutTypeSeries;
      TextView layoutTypeSeries = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeSeries == null) {
        break missingId;
      }

      id = R.id.scrollTmdb;
      ScrollView scrollTmdb = ViewBindings.findChildViewById(rootView, id);
      if (scrollTmdb == null) {
        break missingId;
      }

      id = R.id.txtFilterType;
      TextView txtFilterType = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterType == null) {
        break missingId;
      }

      id = R.id.txtNoDataMsg;
      TextView txtNoDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataMsg == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.vgvTmdb;
      VerticalGridView vgvTmdb = ViewBindings.findChildViewById(rootView, id);
      if (vgvTmdb == null) {
        break missingId;
      }

      return new TmdbBinding((ConstraintLayout) rootView, btnMyRequests, btnQrCode, edtTmdbRequest, grpFilter, grpType, keyboard, layoutTypeMovie, layoutTypeSeries, scrollTmdb, txtFilterType, txtNoDataMsg, txtTitle, vgvTmdb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
