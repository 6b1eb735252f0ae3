package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout activity_app_list, used by AppListActivity.
 */
public final class ActivityAppListBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final VerticalGridView vgvApps;

  private ActivityAppListBinding(@NonNull LinearLayout root, @NonNull VerticalGridView vgvApps) {
    this.root = root;
    this.vgvApps = vgvApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(AppResources.Layout.activity_app_list, null, false));
  }

  @NonNull
  public static ActivityAppListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vgvApps;
      VerticalGridView vgvApps = ViewBindings.findChildViewById(rootView, id);
      if (vgvApps == null) {
        break missingId;
      }

      return new ActivityAppListBinding((LinearLayout) rootView, vgvApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
