/*
 * Holds typed references to the views of the device-theme layout, whose root is a
 * ConstraintLayout. inflate builds the layout with a LayoutInflater and passes the root to bind.
 * bind looks up each child view by id in a fixed order and builds the instance only when every
 * lookup succeeds, throwing otherwise.
 */
package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class DeviceThemeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, and the same object that both getRoot and getRootLayout return.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgDialog;

  /**
   * Typed as TextView, so only TextView and View methods are available on it through the binding.
   */
  @NonNull
  public final TextView btnWatchDownloads;

  @NonNull
  public final ConstraintLayout clDeviceType;

  @NonNull
  public final ConstraintLayout clUITheme;

  @NonNull
  public final FrameLayout flThemeAdvanced;

  @NonNull
  public final FrameLayout flThemeSimple;

  /**
   * Only the container view is held here; any fragment placed in it is not referenced by the
   * binding.
   */
  @NonNull
  public final FragmentContainerView fragmentSplash;

  /**
   * A Guideline is a ConstraintLayout helper view, yet it is resolved by id like the other
   * children.
   */
  @NonNull
  public final Guideline guidelineHor;

  @NonNull
  public final ImageView imgAppLogo;

  @NonNull
  public final ImageView imgMobile;

  @NonNull
  public final ImageView imgThemeAdvanced;

  @NonNull
  public final ImageView imgThemeAdvancedDone;

  @NonNull
  public final ImageView imgThemeSimple;

  @NonNull
  public final ImageView imgThemeSimpleDone;

  @NonNull
  public final ImageView imgTv;

  @NonNull
  public final LinearLayout layoutDeviceMobile;

  @NonNull
  public final LinearLayout layoutDeviceTv;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final LinearLayout llNoInternetWatchDownload;

  /**
   * Kept as a ProgressBar, so progress and visibility can be set without a cast.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlNoInternet;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tvButton1;

  @NonNull
  public final TextView txtDeviceTypeMsg;

  @NonNull
  public final TextView txtDeviceTypeTitle;

  @NonNull
  public final TextView txtInfoMsg;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtNoInternetMsg;

  @NonNull
  public final TextView txtThemeAdvanced;

  @NonNull
  public final TextView txtThemeSimple;

  @NonNull
  public final TextView txtTv;

  @NonNull
  public final TextView txtUIThemeMsg;

  @NonNull
  public final TextView txtUIThemeTitle;

  /**
   * Takes views that are already resolved and only stores them, with no lookups or checks, so any
   * caller other than bind must pass non-null views that belong to this layout.
   */
  public DeviceThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgDialog,
      @NonNull TextView btnWatchDownloads, @NonNull ConstraintLayout clDeviceType,
      @NonNull ConstraintLayout clUITheme, @NonNull FrameLayout flThemeAdvanced,
      @NonNull FrameLayout flThemeSimple, @NonNull FragmentContainerView fragmentSplash,
      @NonNull Guideline guidelineHor, @NonNull ImageView imgAppLogo, @NonNull ImageView imgMobile,
      @NonNull ImageView imgThemeAdvanced, @NonNull ImageView imgThemeAdvancedDone,
      @NonNull ImageView imgThemeSimple, @NonNull ImageView imgThemeSimpleDone,
      @NonNull ImageView imgTv, @NonNull LinearLayout layoutDeviceMobile,
      @NonNull LinearLayout layoutDeviceTv, @NonNull LinearLayout llContinue,
      @NonNull LinearLayout llNoInternetWatchDownload, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlNoInternet, @NonNull TextView statusText, @NonNull TextView tvButton1,
      @NonNull TextView txtDeviceTypeMsg, @NonNull TextView txtDeviceTypeTitle,
      @NonNull TextView txtInfoMsg, @NonNull TextView txtMobile, @NonNull TextView txtMsg,
      @NonNull TextView txtNoInternetMsg, @NonNull TextView txtThemeAdvanced,
      @NonNull TextView txtThemeSimple, @NonNull TextView txtTv, @NonNull TextView txtUIThemeMsg,
      @NonNull TextView txtUIThemeTitle) {
    this.rootView = rootView;
    this.bgDialog = bgDialog;
    this.btnWatchDownloads = btnWatchDownloads;
    this.clDeviceType = clDeviceType;
    this.clUITheme = clUITheme;
    this.flThemeAdvanced = flThemeAdvanced;
    this.flThemeSimple = flThemeSimple;
    this.fragmentSplash = fragmentSplash;
    this.guidelineHor = guidelineHor;
    this.imgAppLogo = imgAppLogo;
    this.imgMobile = imgMobile;
    this.imgThemeAdvanced = imgThemeAdvanced;
    this.imgThemeAdvancedDone = imgThemeAdvancedDone;
    this.imgThemeSimple = imgThemeSimple;
    this.imgThemeSimpleDone = imgThemeSimpleDone;
    this.imgTv = imgTv;
    this.layoutDeviceMobile = layoutDeviceMobile;
    this.layoutDeviceTv = layoutDeviceTv;
    this.llContinue = llContinue;
    this.llNoInternetWatchDownload = llNoInternetWatchDownload;
    this.progress = progress;
    this.rlNoInternet = rlNoInternet;
    this.statusText = statusText;
    this.tvButton1 = tvButton1;
    this.txtDeviceTypeMsg = txtDeviceTypeMsg;
    this.txtDeviceTypeTitle = txtDeviceTypeTitle;
    this.txtInfoMsg = txtInfoMsg;
    this.txtMobile = txtMobile;
    this.txtMsg = txtMsg;
    this.txtNoInternetMsg = txtNoInternetMsg;
    this.txtThemeAdvanced = txtThemeAdvanced;
    this.txtThemeSimple = txtThemeSimple;
    this.txtTv = txtTv;
    this.txtUIThemeMsg = txtUIThemeMsg;
    this.txtUIThemeTitle = txtUIThemeTitle;
  }

  /**
   * Fulfils ViewBinding by returning the root typed only as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same root with its ConstraintLayout type, so callers can use constraint APIs
   * without a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any parent
   * and the view comes back detached.
   */
  @NonNull
  public static DeviceThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, addView throws NullPointerException.
   */
  @NonNull
  public static DeviceThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, and the parent only supplies layout params.
    View root = inflater.inflate(AppResources.Layout.deviceTheme, parent, false);
    // Attaching is done by hand after inflation, so bind always receives the layout root whichever
    // way attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in declaration order and stops at the first one that is missing. For
   * example, if bgDialog is found but btnWatchDownloads is not, id still holds btnWatchDownloads's
   * id when the block is left, and that resource name goes into the exception.
   */
  @NonNull
  public static DeviceThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves this labelled block and skips the return at its end, so reaching the code
    // after the block always means a lookup failed.
    missingId: {
      id = AppResources.Id.bgDialog;
      // findChildViewById searches the views below rootView, not rootView itself, and finds a
      // matching id at any depth.
      ImageView bgDialog = ViewBindings.findChildViewById(rootView, id);
      if (bgDialog == null) {
        break missingId;
      }

      id = AppResources.Id.btnWatchDownloads;
      TextView btnWatchDownloads = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchDownloads == null) {
        break missingId;
      }

      id = AppResources.Id.clDeviceType;
      ConstraintLayout clDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceType == null) {
        break missingId;
      }

      id = AppResources.Id.clUITheme;
      ConstraintLayout clUITheme = ViewBindings.findChildViewById(rootView, id);
      if (clUITheme == null) {
        break missingId;
      }

      id = AppResources.Id.flThemeAdvanced;
      FrameLayout flThemeAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (flThemeAdvanced == null) {
        break missingId;
      }

      id = AppResources.Id.flThemeSimple;
      FrameLayout flThemeSimple = ViewBindings.findChildViewById(rootView, id);
      if (flThemeSimple == null) {
        break missingId;
      }

      id = AppResources.Id.fragmentSplash;
      // A FragmentContainerView is matched by id in the same way, whether or not a fragment has
      // been added to it yet.
      FragmentContainerView fragmentSplash = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSplash == null) {
        break missingId;
      }

      id = AppResources.Id.guidelineHor;
      Guideline guidelineHor = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHor == null) {
        break missingId;
      }

      id = AppResources.Id.imgAppLogo;
      ImageView imgAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAppLogo == null) {
        break missingId;
      }

      id = AppResources.Id.imgMobile;
      ImageView imgMobile = ViewBindings.findChildViewById(rootView, id);
      if (imgMobile == null) {
        break missingId;
      }

      id = AppResources.Id.imgThemeAdvanced;
      ImageView imgThemeAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (imgThemeAdvanced == null) {
        break missingId;
      }

      id = AppResources.Id.imgThemeAdvancedDone;
      ImageView imgThemeAdvancedDone = ViewBindings.findChildViewById(rootView, id);
      if (imgThemeAdvancedDone == null) {
        break missingId;
      }

      id = AppResources.Id.imgThemeSimple;
      ImageView imgThemeSimple = ViewBindings.findChildViewById(rootView, id);
      if (imgThemeSimple == null) {
        break missingId;
      }

      id = AppResources.Id.imgThemeSimpleDone;
      ImageView imgThemeSimpleDone = ViewBindings.findChildViewById(rootView, id);
      if (imgThemeSimpleDone == null) {
        break missingId;
      }

      id = AppResources.Id.imgTv;
      ImageView imgTv = ViewBindings.findChildViewById(rootView, id);
      if (imgTv == null) {
        break missingId;
      }

      id = AppResources.Id.layoutDeviceMobile;
      LinearLayout layoutDeviceMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceMobile == null) {
        break missingId;
      }

      id = AppResources.Id.layoutDeviceTv;
      LinearLayout layoutDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceTv == null) {
        break missingId;
      }

      id = AppResources.Id.llContinue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = AppResources.Id.llNoInternetWatchDownload;
      LinearLayout llNoInternetWatchDownload = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternetWatchDownload == null) {
        break missingId;
      }

      id = AppResources.Id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = AppResources.Id.rlNoInternet;
      RelativeLayout rlNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (rlNoInternet == null) {
        break missingId;
      }

      id = AppResources.Id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = AppResources.Id.tvButton1;
      TextView tvButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = AppResources.Id.txtDeviceTypeMsg;
      TextView txtDeviceTypeMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceTypeMsg == null) {
        break missingId;
      }

      id = AppResources.Id.txtDeviceTypeTitle;
      TextView txtDeviceTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceTypeTitle == null) {
        break missingId;
      }

      id = AppResources.Id.txtInfoMsg;
      TextView txtInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoMsg == null) {
        break missingId;
      }

      id = AppResources.Id.txtMobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = AppResources.Id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = AppResources.Id.txtNoInternetMsg;
      TextView txtNoInternetMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNoInternetMsg == null) {
        break missingId;
      }

      id = AppResources.Id.txtThemeAdvanced;
      TextView txtThemeAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (txtThemeAdvanced == null) {
        break missingId;
      }

      id = AppResources.Id.txtThemeSimple;
      TextView txtThemeSimple = ViewBindings.findChildViewById(rootView, id);
      if (txtThemeSimple == null) {
        break missingId;
      }

      id = AppResources.Id.txtTv;
      TextView txtTv = ViewBindings.findChildViewById(rootView, id);
      if (txtTv == null) {
        break missingId;
      }

      id = AppResources.Id.txtUIThemeMsg;
      TextView txtUIThemeMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtUIThemeMsg == null) {
        break missingId;
      }

      id = AppResources.Id.txtUIThemeTitle;
      TextView txtUIThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUIThemeTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned a view. The cast requires the root to
      // be a ConstraintLayout and throws ClassCastException for any other root type.
      return new DeviceThemeBinding((ConstraintLayout) rootView, bgDialog, btnWatchDownloads,
          clDeviceType, clUITheme, flThemeAdvanced, flThemeSimple, fragmentSplash, guidelineHor,
          imgAppLogo, imgMobile, imgThemeAdvanced, imgThemeAdvancedDone, imgThemeSimple,
          imgThemeSimpleDone, imgTv, layoutDeviceMobile, layoutDeviceTv, llContinue,
          llNoInternetWatchDownload, progress, rlNoInternet, statusText, tvButton1, txtDeviceTypeMsg,
          txtDeviceTypeTitle, txtInfoMsg, txtMobile, txtMsg, txtNoInternetMsg, txtThemeAdvanced,
          txtThemeSimple, txtTv, txtUIThemeMsg, txtUIThemeTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form. It throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a required view that is absent, so none of the @NonNull
    // fields are left empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
