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

/**
 * View binding for R.layout.font_subtitle. It holds the root ScrollView and every child view
 * looked up by id, and every field is non-null once the binding is built.
 */
public final class FontSubtitleBinding implements ViewBinding {
  @NonNull4
  public final ScrollView rootView;

  @NonNull4
  public final ConstraintLayout rootLayout;

  @NonNull4
  public final ImageView imgFontLarge;

  @NonNull4
  public final ImageView imgFontMedium;

  @NonNull4
  public final ImageView imgFontSmall;

  @NonNull4
  public final ImageView imgSeriesAutoPlay;

  @NonNull4
  public final ImageView imgSubtitle;

  @NonNull4
  public final FrameLayout layoutFontLarge;

  @NonNull4
  public final FrameLayout layoutFontMedium;

  @NonNull4
  public final FrameLayout layoutFontSmall;

  @NonNull4
  public final FrameLayout layoutSeriesAutoPlay;

  @NonNull4
  public final FrameLayout layoutSubtitle;

  @NonNull4
  public final TextView txtAppFontTitle;

  @NonNull4
  public final TextView txtAutoPlayTitle;

  @NonNull4
  public final TextView txtFontLarge;

  @NonNull4
  public final TextView txtFontMedium;

  @NonNull4
  public final TextView txtFontSmall;

  @NonNull4
  public final TextView txtSeriesAutoPlay;

  @NonNull4
  public final TextView txtSubtitle;

  @NonNull4
  public final TextView txtSubtitleTitle;

  public FontSubtitleBinding(@NonNull4 ScrollView rootView,
      @NonNull4 ConstraintLayout clRootFontSubtitle, @NonNull4 ImageView imgFontLarge,
      @NonNull4 ImageView imgFontMedium, @NonNull4 ImageView imgFontSmall,
      @NonNull4 ImageView imgSeriesAutoPlay, @NonNull4 ImageView imgSubtitle,
      @NonNull4 FrameLayout layoutFontLarge, @NonNull4 FrameLayout layoutFontMedium,
      @NonNull4 FrameLayout layoutFontSmall, @NonNull4 FrameLayout layoutSeriesAutoPlay,
      @NonNull4 FrameLayout layoutSubtitle, @NonNull4 TextView txtAppFontTitle,
      @NonNull4 TextView txtAutoPlayTitle, @NonNull4 TextView txtFontLarge,
      @NonNull4 TextView txtFontMedium, @NonNull4 TextView txtFontSmall,
      @NonNull4 TextView txtSeriesAutoPlay, @NonNull4 TextView txtSubtitle,
      @NonNull4 TextView txtSubtitleTitle) {
    this.rootView = rootView;
    // The constructor parameter clRootFontSubtitle is stored in rootLayout, and bind passes the
    // view found under R.id.rootLayout here.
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
  @NonNull4
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as the ScrollView so callers need no cast.
   */
  @NonNull4
  public ScrollView getScrollRoot() {
    return rootView;
  }

  @NonNull4
  public static FontSubtitleBinding inflate(@NonNull4 LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull4
  public static FontSubtitleBinding inflate(@NonNull4 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so bind receives the inflated
    // view itself rather than the parent. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.font_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull4
  public static FontSubtitleBinding bind(@NonNull4 View rootView) {
    // id is assigned before each lookup, so when the labeled block is left by break it names the
    // view that was not found.
    int id;
    // Lookups stop at the first missing view, and later ids are not checked.
    missingId: {
      id = R.id.rootLayout;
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

      // The cast requires the layout's root to be a ScrollView; any other root throws
      // ClassCastException.
      return new FontSubtitleBinding((ScrollView) rootView, rootLayout, imgFontLarge,
          imgFontMedium, imgFontSmall, imgSeriesAutoPlay, imgSubtitle, layoutFontLarge,
          layoutFontMedium, layoutFontSmall, layoutSeriesAutoPlay, layoutSubtitle, txtAppFontTitle,
          txtAutoPlayTitle, txtFontLarge, txtFontMedium, txtFontSmall, txtSeriesAutoPlay,
          txtSubtitle, txtSubtitleTitle);
    }
    // The missing view is reported by its resource name in a NullPointerException, not by its
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
