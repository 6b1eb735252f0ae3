package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout dialog_profile, used by ProfileDialog.
 */
public final class DialogProfileBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final TextView txtActiveConnections;

  @NonNull public final TextView txtCreatedAt;

  @NonNull public final TextView txtDeviceCode;

  @NonNull public final TextView txtExpiryDate;

  @NonNull public final TextView txtIsTrial;

  @NonNull public final TextView txtMaxConnections;

  @NonNull public final TextView txtStatus;

  @NonNull public final TextView txtUsername;

  private DialogProfileBinding(@NonNull LinearLayout root, @NonNull TextView txtActiveConnections, @NonNull TextView txtCreatedAt, @NonNull TextView txtDeviceCode, @NonNull TextView txtExpiryDate, @NonNull TextView txtIsTrial, @NonNull TextView txtMaxConnections, @NonNull TextView txtStatus, @NonNull TextView txtUsername) {
    this.root = root;
    this.txtActiveConnections = txtActiveConnections;
    this.txtCreatedAt = txtCreatedAt;
    this.txtDeviceCode = txtDeviceCode;
    this.txtExpiryDate = txtExpiryDate;
    this.txtIsTrial = txtIsTrial;
    this.txtMaxConnections = txtMaxConnections;
    this.txtStatus = txtStatus;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.dialog_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtActiveConnections;
      TextView txtActiveConnections = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveConnections == null) {
        break missingId;
      }

      id = R.id.txtCreatedAt;
      TextView txtCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedAt == null) {
        break missingId;
      }

      id = R.id.txtDeviceCode;
      TextView txtDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceCode == null) {
        break missingId;
      }

      id = R.id.txtExpiryDate;
      TextView txtExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiryDate == null) {
        break missingId;
      }

      id = R.id.txtIsTrial;
      TextView txtIsTrial = ViewBindings.findChildViewById(rootView, id);
      if (txtIsTrial == null) {
        break missingId;
      }

      id = R.id.txtMaxConnections;
      TextView txtMaxConnections = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxConnections == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      return new DialogProfileBinding((LinearLayout) rootView, txtActiveConnections, txtCreatedAt, txtDeviceCode, txtExpiryDate, txtIsTrial, txtMaxConnections, txtStatus, txtUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
