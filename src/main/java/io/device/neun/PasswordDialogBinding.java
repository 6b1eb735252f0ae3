package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvalio.purpleneu.utils.views.KeyboardNumeric;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PasswordDialogBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout activityMain;

  @NonNull public final TextView btnPCPwdCancel;

  @NonNull public final TextView btnPCPwdSubmit;

  @NonNull public final View dialogMainBg;

  @NonNull public final ImageView imgPwdDelete;

  @NonNull public final ImageView imgPwdEye;

  @NonNull public final KeyboardNumeric keyboardNumeric;

  @NonNull public final TextView txtChangePwdTitle;

  @NonNull public final TextView txtPwd1;

  @NonNull public final TextView txtPwd2;

  @NonNull public final TextView txtPwd3;

  @NonNull public final TextView txtPwd4;

  public PasswordDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMain,
      @NonNull TextView btnPCPwdCancel,
      @NonNull TextView btnPCPwdSubmit,
      @NonNull View dialogMainBg,
      @NonNull ImageView imgPwdDelete,
      @NonNull ImageView imgPwdEye,
      @NonNull KeyboardNumeric keyboardNumeric,
      @NonNull TextView txtChangePwdTitle,
      @NonNull TextView txtPwd1,
      @NonNull TextView txtPwd2,
      @NonNull TextView txtPwd3,
      @NonNull TextView txtPwd4) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnPCPwdCancel = btnPCPwdCancel;
    this.btnPCPwdSubmit = btnPCPwdSubmit;
    this.dialogMainBg = dialogMainBg;
    this.imgPwdDelete = imgPwdDelete;
    this.imgPwdEye = imgPwdEye;
    this.keyboardNumeric = keyboardNumeric;
    this.txtChangePwdTitle = txtChangePwdTitle;
    this.txtPwd1 = txtPwd1;
    this.txtPwd2 = txtPwd2;
    this.txtPwd3 = txtPwd3;
    this.txtPwd4 = txtPwd4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      ConstraintLayout activityMain = (ConstraintLayout) rootView;

      id = AppResources.Id.btnPCPwdCancel;
      TextView btnPCPwdCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPCPwdCancel == null) {
        break missingId;
      }

      id = AppResources.Id.btnPCPwdSubmit;
      TextView btnPCPwdSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnPCPwdSubmit == null) {
        break missingId;
      }

      id = AppResources.Id.dialogMainBg;
      View dialogMainBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMainBg == null) {
        break missingId;
      }

      id = AppResources.Id.imgPwdDelete;
      ImageView imgPwdDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgPwdDelete == null) {
        break missingId;
      }

      id = AppResources.Id.imgPwdEye;
      ImageView imgPwdEye = ViewBindings.findChildViewById(rootView, id);
      if (imgPwdEye == null) {
        break missingId;
      }

      id = AppResources.Id.keyboardNumeric;
      KeyboardNumeric keyboardNumeric = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumeric == null) {
        break missingId;
      }

      id = AppResources.Id.txtChangePwdTitle;
      TextView txtChangePwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePwdTitle == null) {
        break missingId;
      }

      id = AppResources.Id.txtPwd1;
      TextView txtPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPwd1 == null) {
        break missingId;
      }

      id = AppResources.Id.txtPwd2;
      TextView txtPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPwd2 == null) {
        break missingId;
      }

      id = AppResources.Id.txtPwd3;
      TextView txtPwd3 = ViewBindings.findChildViewById(rootView, id);
      if (txtPwd3 == null) {
        break missingId;
      }

      id = AppResources.Id.txtPwd4;
      TextView txtPwd4 = ViewBindings.findChildViewById(rootView, id);
      if (txtPwd4 == null) {
        break missingId;
      }

      return new PasswordDialogBinding(
          (ConstraintLayout) rootView,
          activityMain,
          btnPCPwdCancel,
          btnPCPwdSubmit,
          dialogMainBg,
          imgPwdDelete,
          imgPwdEye,
          keyboardNumeric,
          txtChangePwdTitle,
          txtPwd1,
          txtPwd2,
          txtPwd3,
          txtPwd4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
