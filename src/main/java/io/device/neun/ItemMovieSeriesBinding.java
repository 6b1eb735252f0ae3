/*
 * Binds the views of the itemMovieSeries layout into typed fields: images, lock, download
 * indicator and two text views. Callers either inflate the layout through the inflate methods or
 * pass an already inflated root to bind. bind looks up each required child and fails with the
 * resource name of the first one missing. The root itself serves as both rootView and
 * clRowMovieSeries.
 */
package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemMovieSeriesBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns it, and it is the same object as clRowMovieSeries.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgDownload;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final ConstraintLayout clRowMovieSeries;

  @NonNull
  public final CircularProgressIndicator downloadProgress;

  @NonNull
  public final ImageView imgBgFocus;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgMovie;

  @NonNull
  public final FrameLayout llDownload;

  @NonNull
  public final FrameLayout llInfo;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtRight;

  public ItemMovieSeriesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgDownload,
      @NonNull TextView btnDownload, @NonNull ConstraintLayout clRowMovieSeries,
      @NonNull CircularProgressIndicator downloadProgress, @NonNull ImageView imgBgFocus,
      @NonNull ImageView imgLock, @NonNull ImageView imgMovie, @NonNull FrameLayout llDownload,
      @NonNull FrameLayout llInfo, @NonNull LinearLayout llLock, @NonNull TextView txtLeft,
      @NonNull TextView txtRight) {
    this.rootView = rootView;
    this.bgDownload = bgDownload;
    this.btnDownload = btnDownload;
    this.clRowMovieSeries = clRowMovieSeries;
    this.downloadProgress = downloadProgress;
    this.imgBgFocus = imgBgFocus;
    this.imgLock = imgLock;
    this.imgMovie = imgMovie;
    this.llDownload = llDownload;
    this.llInfo = llInfo;
    this.llLock = llLock;
    this.txtLeft = txtLeft;
    this.txtRight = txtRight;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards. parent supplies only layout params
    // here, and it must be non-null when attachToParent is true, or addView on it throws a
    // NullPointerException.
    View root = inflater.inflate(AppResources.Layout.itemMovieSeries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieSeriesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing the error names bgDownload
    // before btnDownload, and so on.
    missingId: {
      id = AppResources.Id.bgDownload;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      ImageView bgDownload = ViewBindings.findChildViewById(rootView, id);
      if (bgDownload == null) {
        break missingId;
      }

      id = AppResources.Id.btnDownload;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // This field has no lookup: the root is cast to ConstraintLayout, so a root of another type
      // fails with ClassCastException rather than the missing-view error.
      ConstraintLayout clRowMovieSeries = (ConstraintLayout) rootView;

      id = AppResources.Id.downloadProgress;
      CircularProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = AppResources.Id.imgBgFocus;
      ImageView imgBgFocus = ViewBindings.findChildViewById(rootView, id);
      if (imgBgFocus == null) {
        break missingId;
      }

      id = AppResources.Id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = AppResources.Id.imgMovie;
      ImageView imgMovie = ViewBindings.findChildViewById(rootView, id);
      if (imgMovie == null) {
        break missingId;
      }

      id = AppResources.Id.llDownload;
      FrameLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = AppResources.Id.llInfo;
      FrameLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = AppResources.Id.llLock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      id = AppResources.Id.txtLeft;
      TextView txtLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtLeft == null) {
        break missingId;
      }

      id = AppResources.Id.txtRight;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the same root is passed as rootView and as
      // clRowMovieSeries.
      return new ItemMovieSeriesBinding((ConstraintLayout) rootView, bgDownload, btnDownload,
          clRowMovieSeries, downloadProgress, imgBgFocus, imgLock, imgMovie, llDownload, llInfo,
          llLock, txtLeft, txtRight);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName gives the
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
