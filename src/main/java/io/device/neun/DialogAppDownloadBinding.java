package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout dialog_app_download, used by AppDownloadDialog.
 */
public final class DialogAppDownloadBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TextView tvDownloading;

  private DialogAppDownloadBinding(@NonNull LinearLayout root, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDownloading) {
    this.root = root;
    this.progressBar = progressBar;
    this.tvDownloading = tvDownloading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAppDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.dialog_app_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.Id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.Id.tvDownloading;
      TextView tvDownloading = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloading == null) {
        break missingId;
      }

      return new DialogAppDownloadBinding((LinearLayout) rootView, progressBar, tvDownloading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
