package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout activity_sport_guide, used by SportGuideActivity.
 */
public final class ActivitySportGuideBinding implements ViewBinding {
  @NonNull public final FrameLayout root;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final WebView webView;

  private ActivitySportGuideBinding(@NonNull FrameLayout root, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.root = root;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySportGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(AppResources.Layout.activity_sport_guide, null, false));
  }

  @NonNull
  public static ActivitySportGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivitySportGuideBinding((FrameLayout) rootView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
