package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout activity_notification, used by NotificationActivity.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final Button btnDeleteNotification;

  @NonNull public final TextView txtMessageCount;

  @NonNull public final TextView txtNoData;

  @NonNull public final VerticalGridView vgvNotification;

  private ActivityNotificationBinding(@NonNull LinearLayout root, @NonNull Button btnDeleteNotification, @NonNull TextView txtMessageCount, @NonNull TextView txtNoData, @NonNull VerticalGridView vgvNotification) {
    this.root = root;
    this.btnDeleteNotification = btnDeleteNotification;
    this.txtMessageCount = txtMessageCount;
    this.txtNoData = txtNoData;
    this.vgvNotification = vgvNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(AppResources.Layout.activity_notification, null, false));
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDeleteNotification;
      Button btnDeleteNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteNotification == null) {
        break missingId;
      }

      id = R.id.txtMessageCount;
      TextView txtMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageCount == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.vgvNotification;
      VerticalGridView vgvNotification = ViewBindings.findChildViewById(rootView, id);
      if (vgvNotification == null) {
        break missingId;
      }

      return new ActivityNotificationBinding((LinearLayout) rootView, btnDeleteNotification, txtMessageCount, txtNoData, vgvNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
