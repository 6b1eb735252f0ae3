package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvalio.purpleneu.utils.views.KeyboardNumeric;

/**
 * Views of layout set_password_dialog, used by PasswordDialog.
 */
public final class PasswordDialogBinding2 implements ViewBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final TextView btnCancel;
  @NonNull public final TextView btnConfirm;
  @NonNull public final ImageView btnDeleteConfirmPwd;
  @NonNull public final ImageView btnDeletePwd;
  @NonNull public final ImageView btnToggleConfirmPwd;
  @NonNull public final ImageView btnTogglePwd;
  @NonNull public final KeyboardNumeric keyboard;
  @NonNull public final TextView tvConfirmPwd1;
  @NonNull public final TextView tvConfirmPwd2;
  @NonNull public final TextView tvConfirmPwd3;
  @NonNull public final TextView tvConfirmPwd4;
  @NonNull public final TextView tvPwd1;
  @NonNull public final TextView tvPwd2;
  @NonNull public final TextView tvPwd3;
  @NonNull public final TextView tvPwd4;
  private PasswordDialogBinding2(@NonNull LinearLayout root,
      @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm,
      @NonNull ImageView btnDeleteConfirmPwd,
      @NonNull ImageView btnDeletePwd,
      @NonNull ImageView btnToggleConfirmPwd,
      @NonNull ImageView btnTogglePwd,
      @NonNull KeyboardNumeric keyboard,
      @NonNull TextView tvConfirmPwd1,
      @NonNull TextView tvConfirmPwd2,
      @NonNull TextView tvConfirmPwd3,
      @NonNull TextView tvConfirmPwd4,
      @NonNull TextView tvPwd1,
      @NonNull TextView tvPwd2,
      @NonNull TextView tvPwd3,
      @NonNull TextView tvPwd4) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnDeleteConfirmPwd = btnDeleteConfirmPwd;
    this.btnDeletePwd = btnDeletePwd;
    this.btnToggleConfirmPwd = btnToggleConfirmPwd;
    this.btnTogglePwd = btnTogglePwd;
    this.keyboard = keyboard;
    this.tvConfirmPwd1 = tvConfirmPwd1;
    this.tvConfirmPwd2 = tvConfirmPwd2;
    this.tvConfirmPwd3 = tvConfirmPwd3;
    this.tvConfirmPwd4 = tvConfirmPwd4;
    this.tvPwd1 = tvPwd1;
    this.tvPwd2 = tvPwd2;
    this.tvPwd3 = tvPwd3;
    this.tvPwd4 = tvPwd4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PasswordDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.set_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordDialogBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.Id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.Id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.Id.btnDeleteConfirmPwd;
      ImageView btnDeleteConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteConfirmPwd == null) {
        break missingId;
      }

      id = AppResources.Id.btnDeletePwd;
      ImageView btnDeletePwd = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePwd == null) {
        break missingId;
      }

      id = AppResources.Id.btnToggleConfirmPwd;
      ImageView btnToggleConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleConfirmPwd == null) {
        break missingId;
      }

      id = AppResources.Id.btnTogglePwd;
      ImageView btnTogglePwd = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePwd == null) {
        break missingId;
      }

      id = AppResources.Id.keyboard;
      KeyboardNumeric keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = AppResources.Id.tvConfirmPwd1;
      TextView tvConfirmPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwd1 == null) {
        break missingId;
      }

      id = AppResources.Id.tvConfirmPwd2;
      TextView tvConfirmPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwd2 == null) {
        break missingId;
      }

      id = AppResources.Id.tvConfirmPwd3;
      TextView tvConfirmPwd3 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwd3 == null) {
        break missingId;
      }

      id = AppResources.Id.tvConfirmPwd4;
      TextView tvConfirmPwd4 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwd4 == null) {
        break missingId;
      }

      id = AppResources.Id.tvPwd1;
      TextView tvPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd1 == null) {
        break missingId;
      }

      id = AppResources.Id.tvPwd2;
      TextView tvPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd2 == null) {
        break missingId;
      }

      id = AppResources.Id.tvPwd3;
      TextView tvPwd3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd3 == null) {
        break missingId;
      }

      id = AppResources.Id.tvPwd4;
      TextView tvPwd4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd4 == null) {
        break missingId;
      }

      return new PasswordDialogBinding2((LinearLayout) rootView, btnCancel, btnConfirm, btnDeleteConfirmPwd, btnDeletePwd, btnToggleConfirmPwd, btnTogglePwd, keyboard, tvConfirmPwd1, tvConfirmPwd2, tvConfirmPwd3, tvConfirmPwd4, tvPwd1, tvPwd2, tvPwd3, tvPwd4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
