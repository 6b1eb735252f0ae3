package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout fragment_download, used by DownloadFragment.
 */
public final class FragmentDownloadBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final RecyclerView rvmDownload;

  @NonNull public final TextView txtLongPressMsg;

  @NonNull public final TextView txtNoDataMsg;

  @NonNull public final VerticalGridView vgvDownload;

  private FragmentDownloadBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rvmDownload, @NonNull TextView txtLongPressMsg, @NonNull TextView txtNoDataMsg, @NonNull VerticalGridView vgvDownload) {
    this.root = root;
    this.rvmDownload = rvmDownload;
    this.txtLongPressMsg = txtLongPressMsg;
    this.txtNoDataMsg = txtNoDataMsg;
    this.vgvDownload = vgvDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvmDownload;
      RecyclerView rvmDownload = ViewBindings.findChildViewById(rootView, id);
      if (rvmDownload == null) {
        break missingId;
      }

      id = R.id.txtLongPressMsg;
      TextView txtLongPressMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtLongPressMsg == null) {
        break missingId;
      }

      id = R.id.txtNoDataMsg;
      TextView txtNoDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataMsg == null) {
        break missingId;
      }

      id = R.id.vgvDownload;
      VerticalGridView vgvDownload = ViewBindings.findChildViewById(rootView, id);
      if (vgvDownload == null) {
        break missingId;
      }

      return new FragmentDownloadBinding((ConstraintLayout) rootView, rvmDownload, txtLongPressMsg, txtNoDataMsg, vgvDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
