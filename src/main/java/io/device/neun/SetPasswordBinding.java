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
 * Views of layout set_password, used by ParentalControl_SetPasswordFragment: the first parental
 * PIN, entered twice.
 */
public final class SetPasswordBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView pwdDigit1;
  @NonNull public final TextView pwdDigit2;
  @NonNull public final TextView pwdDigit3;
  @NonNull public final TextView pwdDigit4;
  @NonNull public final ImageView pwdVisibilityToggle;
  @NonNull public final ImageView pwdDelete;
  @NonNull public final TextView confirmPwdDigit1;
  @NonNull public final TextView confirmPwdDigit2;
  @NonNull public final TextView confirmPwdDigit3;
  @NonNull public final TextView confirmPwdDigit4;
  @NonNull public final ImageView confirmPwdVisibilityToggle;
  @NonNull public final ImageView confirmPwdDelete;
  @NonNull public final KeyboardNumeric keyboard;
  @NonNull public final TextView saveButton;

  private SetPasswordBinding(LinearLayout rootView, TextView pwdDigit1, TextView pwdDigit2, TextView pwdDigit3, TextView pwdDigit4, ImageView pwdVisibilityToggle, ImageView pwdDelete, TextView confirmPwdDigit1, TextView confirmPwdDigit2, TextView confirmPwdDigit3, TextView confirmPwdDigit4, ImageView confirmPwdVisibilityToggle, ImageView confirmPwdDelete, KeyboardNumeric keyboard, TextView saveButton) {
    this.rootView = rootView;
    this.pwdDigit1 = pwdDigit1;
    this.pwdDigit2 = pwdDigit2;
    this.pwdDigit3 = pwdDigit3;
    this.pwdDigit4 = pwdDigit4;
    this.pwdVisibilityToggle = pwdVisibilityToggle;
    this.pwdDelete = pwdDelete;
    this.confirmPwdDigit1 = confirmPwdDigit1;
    this.confirmPwdDigit2 = confirmPwdDigit2;
    this.confirmPwdDigit3 = confirmPwdDigit3;
    this.confirmPwdDigit4 = confirmPwdDigit4;
    this.confirmPwdVisibilityToggle = confirmPwdVisibilityToggle;
    this.confirmPwdDelete = confirmPwdDelete;
    this.keyboard = keyboard;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPasswordBinding bind(@NonNull View rootView) {
    return new SetPasswordBinding((LinearLayout) rootView, find(rootView, R.id.pwdDigit1),
        find(rootView, R.id.pwdDigit2), find(rootView, R.id.pwdDigit3),
        find(rootView, R.id.pwdDigit4), find(rootView, R.id.pwdVisibilityToggle),
        find(rootView, R.id.pwdDelete), find(rootView, R.id.confirmPwdDigit1),
        find(rootView, R.id.confirmPwdDigit2), find(rootView, R.id.confirmPwdDigit3),
        find(rootView, R.id.confirmPwdDigit4), find(rootView, R.id.confirmPwdVisibilityToggle),
        find(rootView, R.id.confirmPwdDelete), find(rootView, R.id.keyboard),
        find(rootView, R.id.saveButton));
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
