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
 * Views of layout dialog_contact_us, used by ContactUsDialog.
 */
public final class DialogContactUsBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final TextView btnClose;

  @NonNull public final TextView txtEmail;

  @NonNull public final TextView txtNumber;

  @NonNull public final TextView txtSkype;

  @NonNull public final TextView txtTelegram;

  private DialogContactUsBinding(@NonNull LinearLayout root, @NonNull TextView btnClose,
      @NonNull TextView txtEmail, @NonNull TextView txtNumber, @NonNull TextView txtSkype,
      @NonNull TextView txtTelegram) {
    this.root = root;
    this.btnClose = btnClose;
    this.txtEmail = txtEmail;
    this.txtNumber = txtNumber;
    this.txtSkype = txtSkype;
    this.txtTelegram = txtTelegram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.dialog_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.Id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = AppResources.Id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = AppResources.Id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = AppResources.Id.txtSkype;
      TextView txtSkype = ViewBindings.findChildViewById(rootView, id);
      if (txtSkype == null) {
        break missingId;
      }

      id = AppResources.Id.txtTelegram;
      TextView txtTelegram = ViewBindings.findChildViewById(rootView, id);
      if (txtTelegram == null) {
        break missingId;
      }

      return new DialogContactUsBinding((LinearLayout) rootView, btnClose, txtEmail, txtNumber,
          txtSkype, txtTelegram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
