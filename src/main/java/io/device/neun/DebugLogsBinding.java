package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvalio.purpleneu.utils.views.KeyboardNumeric;

/**
 * Views of layout debug_logs, used by DebugLogsFragment: the PIN gate, then the buttons that
 * start, stop (and send) and clear the log recording.
 */
public final class DebugLogsBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;
  @NonNull public final LinearLayout grpPassword;
  @NonNull public final TextView dot1;
  @NonNull public final TextView dot2;
  @NonNull public final TextView dot3;
  @NonNull public final TextView dot4;
  @NonNull public final ImageView toggleShow;
  @NonNull public final ImageView btnBackspace;
  @NonNull public final KeyboardNumeric pinInput;
  @NonNull public final TextView btnSubmit;
  @NonNull public final LinearLayout llDebugLogs;
  @NonNull public final TextView btnStart;
  @NonNull public final TextView btnStop;
  @NonNull public final TextView btnClear;

  private DebugLogsBinding(FrameLayout rootView, LinearLayout grpPassword, TextView dot1, TextView dot2, TextView dot3, TextView dot4, ImageView toggleShow, ImageView btnBackspace, KeyboardNumeric pinInput, TextView btnSubmit, LinearLayout llDebugLogs, TextView btnStart, TextView btnStop, TextView btnClear) {
    this.rootView = rootView;
    this.grpPassword = grpPassword;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.toggleShow = toggleShow;
    this.btnBackspace = btnBackspace;
    this.pinInput = pinInput;
    this.btnSubmit = btnSubmit;
    this.llDebugLogs = llDebugLogs;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.btnClear = btnClear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.debug_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugLogsBinding bind(@NonNull View rootView) {
    return new DebugLogsBinding((FrameLayout) rootView, find(rootView, R.id.grpPassword),
        find(rootView, R.id.dot1), find(rootView, R.id.dot2), find(rootView, R.id.dot3),
        find(rootView, R.id.dot4), find(rootView, R.id.toggleShow),
        find(rootView, R.id.btnBackspace), find(rootView, R.id.pinInput),
        find(rootView, R.id.btnSubmit), find(rootView, R.id.llDebugLogs),
        find(rootView, R.id.btnStart), find(rootView, R.id.btnStop), find(rootView, R.id.btnClear));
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
