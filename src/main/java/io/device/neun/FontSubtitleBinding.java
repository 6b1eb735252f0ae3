/*
 * Binds the views of the font_subtitle layout, whose root must be a ScrollView. inflate builds the
 * view tree and hands its root to bind. bind looks up every required child by ID and stops at the
 * first one that is missing. If all are found, the constructor stores each view in a public final
 * field, so callers can use them without searching the tree again. getRoot and getScrollRoot both
 * return the same root object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FontSubtitleBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a ScrollView. getRoot returns it as a plain View and
   * getScrollRoot returns it with its ScrollView type.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Filled from the view with ID R.id.rootLayout, which the constructor receives as
   * clRootFontSubtitle.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgFontLarge;

  @NonNull
  public final ImageView imgFontMedium;

  @NonNull
  public final ImageView imgFontSmall;

  @NonNull
  public final ImageView imgSeriesAutoPlay;

  @NonNull
  public final ImageView imgSubtitle;

  @NonNull
  public final FrameLayout layoutFontLarge;

  @NonNull
  public final FrameLayout layoutFontMedium;

  @NonNull
  public final FrameLayout layoutFontSmall;

  @NonNull
  public final FrameLayout layoutSeriesAutoPlay;

  @NonNull
  public final FrameLayout layoutSubtitle;

  @NonNull
  public final TextView txtAppFontTitle;

  @NonNull
  public final TextView txtAutoPlayTitle;

  @NonNull
  public final TextView txtFontLarge;

  @NonNull
  public final TextView txtFontMedium;

  @NonNull
  public final TextView txtFontSmall;

  @NonNull
  public final TextView txtSeriesAutoPlay;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtSubtitleTitle;

  /**
   * Does no lookup or null check of its own and only assigns fields. The argument order must match
   * the call at the end of bind, because most arguments share a type and a swap would still
   * compile.
   */
  public FontSubtitleBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clRootFontSubtitle, @NonNull ImageView imgFontLarge,
      @NonNull ImageView imgFontMedium, @NonNull ImageView imgFontSmall,
      @NonNull ImageView imgSeriesAutoPlay, @NonNull ImageView imgSubtitle,
      @NonNull FrameLayout layoutFontLarge, @NonNull FrameLayout layoutFontMedium,
      @NonNull FrameLayout layoutFontSmall, @NonNull FrameLayout layoutSeriesAutoPlay,
      @NonNull FrameLayout layoutSubtitle, @NonNull TextView txtAppFontTitle,
      @NonNull TextView txtAutoPlayTitle, @NonNull TextView txtFontLarge,
      @NonNull TextView txtFontMedium, @NonNull TextView txtFontSmall,
      @NonNull TextView txtSeriesAutoPlay, @NonNull TextView txtSubtitle,
      @NonNull TextView txtSubtitleTitle) {
    this.rootView = rootView;
    this.rootLayout = clRootFontSubtitle;
    this.imgFontLarge = imgFontLarge;
    this.imgFontMedium = imgFontMedium;
    this.imgFontSmall = imgFontSmall;
    this.imgSeriesAutoPlay = imgSeriesAutoPlay;
    this.imgSubtitle = imgSubtitle;
    this.layoutFontLarge = layoutFontLarge;
    this.layoutFontMedium = layoutFontMedium;
    this.layoutFontSmall = layoutFontSmall;
    this.layoutSeriesAutoPlay = layoutSeriesAutoPlay;
    this.layoutSubtitle = layoutSubtitle;
    this.txtAppFontTitle = txtAppFontTitle;
    this.txtAutoPlayTitle = txtAutoPlayTitle;
    this.txtFontLarge = txtFontLarge;
    this.txtFontMedium = txtFontMedium;
    this.txtFontSmall = txtFontSmall;
    this.txtSeriesAutoPlay = txtSeriesAutoPlay;
    this.txtSubtitle = txtSubtitle;
    this.txtSubtitleTitle = txtSubtitleTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, but typed as ScrollView so callers need no cast to use scrolling
   * methods.
   */
  @NonNull
  public ScrollView getScrollRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: no parent is given, so the result is not added anywhere and the caller
   * must attach it.
   */
  @NonNull
  public static FontSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Attaching is done by hand below, so the root here is
    // always the layout's own root and bind searches the same tree either way. When attachToParent
    // is true, parent must be non-null, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.font_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontSubtitleBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so that after a break it names the view that was
    // not found.
    int id;
    // Each lookup that returns null breaks out of this labeled block, which skips the return at
    // its end. Because the lookups run in a fixed order, when several views are missing only the
    // first one in this order is reported.
    missingId: {
      id = R.id.rootLayout;
      // Searches the views under rootView for this ID. A null result means the layout given to
      // bind lacks the view.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.imgFontLarge;
      ImageView imgFontLarge = ViewBindings.findChildViewById(rootView, id);
      if (imgFontLarge == null) {
        break missingId;
      }

      id = R.id.imgFontMedium;
      ImageView imgFontMedium = ViewBindings.findChildViewById(rootView, id);
      if (imgFontMedium == null) {
        break missingId;
      }

      id = R.id.imgFontSmall;
      ImageView imgFontSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgFontSmall == null) {
        break missingId;
      }

      id = R.id.imgSeriesAutoPlay;
      ImageView imgSeriesAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgSeriesAutoPlay == null) {
        break missingId;
      }

      id = R.id.imgSubtitle;
      ImageView imgSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (imgSubtitle == null) {
        break missingId;
      }

      id = R.id.layoutFontLarge;
      FrameLayout layoutFontLarge = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontLarge == null) {
        break missingId;
      }

      id = R.id.layoutFontMedium;
      FrameLayout layoutFontMedium = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontMedium == null) {
        break missingId;
      }

      id = R.id.layoutFontSmall;
      FrameLayout layoutFontSmall = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontSmall == null) {
        break missingId;
      }

      id = R.id.layoutSeriesAutoPlay;
      FrameLayout layoutSeriesAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeriesAutoPlay == null) {
        break missingId;
      }

      id = R.id.layoutSubtitle;
      FrameLayout layoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubtitle == null) {
        break missingId;
      }

      id = R.id.txtAppFontTitle;
      TextView txtAppFontTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAppFontTitle == null) {
        break missingId;
      }

      id = R.id.txtAutoPlayTitle;
      TextView txtAutoPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoPlayTitle == null) {
        break missingId;
      }

      id = R.id.txtFontLarge;
      TextView txtFontLarge = ViewBindings.findChildViewById(rootView, id);
      if (txtFontLarge == null) {
        break missingId;
      }

      id = R.id.txtFontMedium;
      TextView txtFontMedium = ViewBindings.findChildViewById(rootView, id);
      if (txtFontMedium == null) {
        break missingId;
      }

      id = R.id.txtFontSmall;
      TextView txtFontSmall = ViewBindings.findChildViewById(rootView, id);
      if (txtFontSmall == null) {
        break missingId;
      }

      id = R.id.txtSeriesAutoPlay;
      TextView txtSeriesAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtSeriesAutoPlay == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtSubtitleTitle;
      TextView txtSubtitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitleTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if bind was
      // given a root that is not a ScrollView.
      return new FontSubtitleBinding((ScrollView) rootView, rootLayout, imgFontLarge,
          imgFontMedium, imgFontSmall, imgSeriesAutoPlay, imgSubtitle, layoutFontLarge,
          layoutFontMedium, layoutFontSmall, layoutSeriesAutoPlay, layoutSubtitle, txtAppFontTitle,
          txtAutoPlayTitle, txtFontLarge, txtFontMedium, txtFontSmall, txtSeriesAutoPlay,
          txtSubtitle, txtSubtitleTitle);
    }
    // Reached only by a break. The int ID is turned into its resource name so the message says
    // which view is missing, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
