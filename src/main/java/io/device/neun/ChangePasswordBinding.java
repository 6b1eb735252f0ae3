/*
 * Gives typed, non-null access to the views of the change_password layout. inflate builds the view
 * tree and passes its root to bind, which finds each child by its id and hands them all to the
 * constructor. The lookups run in a fixed order and stop at the first id that is absent, so a
 * layout lacking any of the 26 child views makes bind throw rather than return a partial binding.
 * The resulting object only holds references, and every field is final, so none of them changes
 * after construction.
 */
package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvalio.purpleneu.utils.views.KeyboardNumeric;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

/**
 * Every field is set once by the constructor, and bind fills them all from one view tree, so the
 * references all point into the same inflated layout.
 */
public final class ChangePasswordBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ScrollView only after every child lookup succeeds, so a
   * root of another type fails with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ConstraintLayout activityMain;

  @NonNull
  public final TextView btnPCPwdCancel;

  @NonNull
  public final TextView btnPCPwdSubmit;

  @NonNull
  public final ImageView imgCNPwdDelete;

  @NonNull
  public final ImageView imgCNPwdEye;

  @NonNull
  public final ImageView imgNewPwdDelete;

  @NonNull
  public final ImageView imgNewPwdEye;

  @NonNull
  public final ImageView imgOldPwdDelete;

  @NonNull
  public final ImageView imgOldPwdEye;

  /**
   * Typed as the project's KeyboardNumeric view. If the view found under this id is of another
   * class, the implicit generic cast in bind throws ClassCastException instead of the missing-view
   * NullPointerException.
   */
  @NonNull
  public final KeyboardNumeric keyboardNumeric;

  /**
   * txtCNPwd1 to txtCNPwd4, like the two other sets of four, are separate TextViews looked up one
   * at a time. bind checks each set in ascending order, so the first absent one is the one
   * reported.
   */
  @NonNull
  public final TextView txtCNPwd1;

  @NonNull
  public final TextView txtCNPwd2;

  @NonNull
  public final TextView txtCNPwd3;

  @NonNull
  public final TextView txtCNPwd4;

  @NonNull
  public final TextView txtConfirmNewPwd;

  @NonNull
  public final TextView txtNewPwd;

  @NonNull
  public final TextView txtNewPwd1;

  @NonNull
  public final TextView txtNewPwd2;

  @NonNull
  public final TextView txtNewPwd3;

  @NonNull
  public final TextView txtNewPwd4;

  @NonNull
  public final TextView txtOldPwd;

  @NonNull
  public final TextView txtOldPwd1;

  @NonNull
  public final TextView txtOldPwd2;

  @NonNull
  public final TextView txtOldPwd3;

  @NonNull
  public final TextView txtOldPwd4;

  @NonNull
  public final TextView txtSetChangePwdTitle;

  public ChangePasswordBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout activityMain, @NonNull TextView btnPCPwdCancel,
      @NonNull TextView btnPCPwdSubmit, @NonNull ImageView imgCNPwdDelete,
      @NonNull ImageView imgCNPwdEye, @NonNull ImageView imgNewPwdDelete,
      @NonNull ImageView imgNewPwdEye, @NonNull ImageView imgOldPwdDelete,
      @NonNull ImageView imgOldPwdEye, @NonNull KeyboardNumeric keyboardNumeric,
      @NonNull TextView txtCNPwd1, @NonNull TextView txtCNPwd2, @NonNull TextView txtCNPwd3,
      @NonNull TextView txtCNPwd4, @NonNull TextView txtConfirmNewPwd, @NonNull TextView txtNewPwd,
      @NonNull TextView txtNewPwd1, @NonNull TextView txtNewPwd2, @NonNull TextView txtNewPwd3,
      @NonNull TextView txtNewPwd4, @NonNull TextView txtOldPwd, @NonNull TextView txtOldPwd1,
      @NonNull TextView txtOldPwd2, @NonNull TextView txtOldPwd3, @NonNull TextView txtOldPwd4,
      @NonNull TextView txtSetChangePwdTitle) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnPCPwdCancel = btnPCPwdCancel;
    this.btnPCPwdSubmit = btnPCPwdSubmit;
    this.imgCNPwdDelete = imgCNPwdDelete;
    this.imgCNPwdEye = imgCNPwdEye;
    this.imgNewPwdDelete = imgNewPwdDelete;
    this.imgNewPwdEye = imgNewPwdEye;
    this.imgOldPwdDelete = imgOldPwdDelete;
    this.imgOldPwdEye = imgOldPwdEye;
    this.keyboardNumeric = keyboardNumeric;
    this.txtCNPwd1 = txtCNPwd1;
    this.txtCNPwd2 = txtCNPwd2;
    this.txtCNPwd3 = txtCNPwd3;
    this.txtCNPwd4 = txtCNPwd4;
    this.txtConfirmNewPwd = txtConfirmNewPwd;
    this.txtNewPwd = txtNewPwd;
    this.txtNewPwd1 = txtNewPwd1;
    this.txtNewPwd2 = txtNewPwd2;
    this.txtNewPwd3 = txtNewPwd3;
    this.txtNewPwd4 = txtNewPwd4;
    this.txtOldPwd = txtOldPwd;
    this.txtOldPwd1 = txtOldPwd1;
    this.txtOldPwd2 = txtOldPwd2;
    this.txtOldPwd3 = txtOldPwd3;
    this.txtOldPwd4 = txtOldPwd4;
    this.txtSetChangePwdTitle = txtSetChangePwdTitle;
  }

  /**
   * Meets the ViewBinding contract with a narrowed ScrollView return type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to produce layout params, and the inflater is always
   * told not to attach. The view is then added by hand with addView when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding covers the same root that was added.
    return bind(root);
  }

  /**
   * Returns a binding only when all 26 ids resolve. For example, if btnPCPwdCancel is absent,
   * activityMain is found first, then id is set to btnPCPwdCancel's id, its lookup returns null,
   * and the exception names that resource.
   */
  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Labeled block used in place of nested ifs: each break skips the constructor call and lands
    // at the resource-name lookup. id must be assigned before each lookup so that the message
    // points at the right view.
    missingId: {
      id = AppResources.Id.activityMain;
      ConstraintLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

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

      id = AppResources.Id.imgCNPwdDelete;
      ImageView imgCNPwdDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgCNPwdDelete == null) {
        break missingId;
      }

      id = AppResources.Id.imgCNPwdEye;
      ImageView imgCNPwdEye = ViewBindings.findChildViewById(rootView, id);
      if (imgCNPwdEye == null) {
        break missingId;
      }

      id = AppResources.Id.imgNewPwdDelete;
      ImageView imgNewPwdDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgNewPwdDelete == null) {
        break missingId;
      }

      id = AppResources.Id.imgNewPwdEye;
      ImageView imgNewPwdEye = ViewBindings.findChildViewById(rootView, id);
      if (imgNewPwdEye == null) {
        break missingId;
      }

      id = AppResources.Id.imgOldPwdDelete;
      ImageView imgOldPwdDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgOldPwdDelete == null) {
        break missingId;
      }

      id = AppResources.Id.imgOldPwdEye;
      ImageView imgOldPwdEye = ViewBindings.findChildViewById(rootView, id);
      if (imgOldPwdEye == null) {
        break missingId;
      }

      id = AppResources.Id.keyboardNumeric;
      KeyboardNumeric keyboardNumeric = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumeric == null) {
        break missingId;
      }

      id = AppResources.Id.txtCNPwd1;
      TextView txtCNPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCNPwd1 == null) {
        break missingId;
      }

      id = AppResources.Id.txtCNPwd2;
      TextView txtCNPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCNPwd2 == null) {
        break missingId;
      }

      id = AppResources.Id.txtCNPwd3;
      TextView txtCNPwd3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCNPwd3 == null) {
        break missingId;
      }

      id = AppResources.Id.txtCNPwd4;
      TextView txtCNPwd4 = ViewBindings.findChildViewById(rootView, id);
      if (txtCNPwd4 == null) {
        break missingId;
      }

      id = AppResources.Id.txtConfirmNewPwd;
      TextView txtConfirmNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmNewPwd == null) {
        break missingId;
      }

      id = AppResources.Id.txtNewPwd;
      TextView txtNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPwd == null) {
        break missingId;
      }

      id = AppResources.Id.txtNewPwd1;
      TextView txtNewPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPwd1 == null) {
        break missingId;
      }

      id = AppResources.Id.txtNewPwd2;
      TextView txtNewPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPwd2 == null) {
        break missingId;
      }

      id = AppResources.Id.txtNewPwd3;
      TextView txtNewPwd3 = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPwd3 == null) {
        break missingId;
      }

      id = AppResources.Id.txtNewPwd4;
      TextView txtNewPwd4 = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPwd4 == null) {
        break missingId;
      }

      id = AppResources.Id.txtOldPwd;
      TextView txtOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPwd == null) {
        break missingId;
      }

      id = AppResources.Id.txtOldPwd1;
      TextView txtOldPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPwd1 == null) {
        break missingId;
      }

      id = AppResources.Id.txtOldPwd2;
      TextView txtOldPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPwd2 == null) {
        break missingId;
      }

      id = AppResources.Id.txtOldPwd3;
      TextView txtOldPwd3 = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPwd3 == null) {
        break missingId;
      }

      id = AppResources.Id.txtOldPwd4;
      TextView txtOldPwd4 = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPwd4 == null) {
        break missingId;
      }

      id = AppResources.Id.txtSetChangePwdTitle;
      TextView txtSetChangePwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSetChangePwdTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ChangePasswordBinding((ScrollView) rootView, activityMain, btnPCPwdCancel,
          btnPCPwdSubmit, imgCNPwdDelete, imgCNPwdEye, imgNewPwdDelete, imgNewPwdEye, imgOldPwdDelete,
          imgOldPwdEye, keyboardNumeric, txtCNPwd1, txtCNPwd2, txtCNPwd3, txtCNPwd4, txtConfirmNewPwd,
          txtNewPwd, txtNewPwd1, txtNewPwd2, txtNewPwd3, txtNewPwd4, txtOldPwd, txtOldPwd1, txtOldPwd2,
          txtOldPwd3, txtOldPwd4, txtSetChangePwdTitle);
    }
    // Turns the numeric id into its package:type/name form through the root's Resources.
    // getResourceName throws Resources.NotFoundException itself if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A broken layout surfaces as NullPointerException, so callers that want to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
