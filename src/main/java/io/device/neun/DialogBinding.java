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
 * Views of layout dialog, used by CommonDialog.
 */
public final class DialogBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView txtDialogBtn1;

  @NonNull public final TextView txtDialogBtn2;

  @NonNull public final TextView txtDoNotShowAgain;

  @NonNull public final TextView txtMessage;

  @NonNull public final TextView txtTitle;

  private DialogBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDialogBtn1,
      @NonNull TextView txtDialogBtn2, @NonNull TextView txtDoNotShowAgain,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtDialogBtn1 = txtDialogBtn1;
    this.txtDialogBtn2 = txtDialogBtn2;
    this.txtDoNotShowAgain = txtDoNotShowAgain;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.Id.txtDialogBtn1;
      TextView txtDialogBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogBtn1 == null) {
        break missingId;
      }

      id = AppResources.Id.txtDialogBtn2;
      TextView txtDialogBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogBtn2 == null) {
        break missingId;
      }

      id = AppResources.Id.txtDoNotShowAgain;
      TextView txtDoNotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (txtDoNotShowAgain == null) {
        break missingId;
      }

      id = AppResources.Id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = AppResources.Id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogBinding((LinearLayout) rootView, txtDialogBtn1, txtDialogBtn2,
          txtDoNotShowAgain, txtMessage, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
