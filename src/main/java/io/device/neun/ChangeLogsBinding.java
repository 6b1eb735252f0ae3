package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout change_logs, used by ChangeLogsSettingFragment: the update button over the
 * list of versions and what each changed.
 */
public final class ChangeLogsBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView btnUpdate;
  @NonNull public final VerticalGridView vgvChangeLog;
  @NonNull public final TextView txtNoDataMsg;

  private ChangeLogsBinding(LinearLayout rootView, TextView btnUpdate, VerticalGridView vgvChangeLog, TextView txtNoDataMsg) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.vgvChangeLog = vgvChangeLog;
    this.txtNoDataMsg = txtNoDataMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.change_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLogsBinding bind(@NonNull View rootView) {
    return new ChangeLogsBinding((LinearLayout) rootView, find(rootView, R.id.btnUpdate),
        find(rootView, R.id.vgvChangeLog), find(rootView, R.id.txt_no_data_msg));
  }

  /** A view that the layout must hold; a layout without it fails here, naming the id. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
