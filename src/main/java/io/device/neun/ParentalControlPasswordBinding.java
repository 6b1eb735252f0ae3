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
 * Views of layout parental_control_password, used by ParentalControl_PasswordFragment: the PIN
 * that opens the parental control settings.
 */
public final class ParentalControlPasswordBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageView showPasswordToggle;
  @NonNull public final TextView pwdDigit1;
  @NonNull public final TextView pwdDigit2;
  @NonNull public final TextView pwdDigit3;
  @NonNull public final TextView pwdDigit4;
  @NonNull public final ImageView btnDelete;
  @NonNull public final KeyboardNumeric keyboard;
  @NonNull public final TextView btnSubmit;
  @NonNull public final TextView btnBack;

  private ParentalControlPasswordBinding(LinearLayout rootView, ImageView showPasswordToggle, TextView pwdDigit1, TextView pwdDigit2, TextView pwdDigit3, TextView pwdDigit4, ImageView btnDelete, KeyboardNumeric keyboard, TextView btnSubmit, TextView btnBack) {
    this.rootView = rootView;
    this.showPasswordToggle = showPasswordToggle;
    this.pwdDigit1 = pwdDigit1;
    this.pwdDigit2 = pwdDigit2;
    this.pwdDigit3 = pwdDigit3;
    this.pwdDigit4 = pwdDigit4;
    this.btnDelete = btnDelete;
    this.keyboard = keyboard;
    this.btnSubmit = btnSubmit;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentalControlPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.parental_control_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentalControlPasswordBinding bind(@NonNull View rootView) {
    return new ParentalControlPasswordBinding((LinearLayout) rootView,
        find(rootView, R.id.showPasswordToggle), find(rootView, R.id.pwdDigit1),
        find(rootView, R.id.pwdDigit2), find(rootView, R.id.pwdDigit3),
        find(rootView, R.id.pwdDigit4), find(rootView, R.id.btnDelete),
        find(rootView, R.id.keyboard), find(rootView, R.id.btnSubmit),
        find(rootView, R.id.btnBack));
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
