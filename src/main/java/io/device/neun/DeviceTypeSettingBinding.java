package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout device_type_setting, used by DeviceTypeSettingFragment: the TV and mobile
 * options.
 */
public final class DeviceTypeSettingBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final FrameLayout layoutTv;
  @NonNull public final TextView txtTv;
  @NonNull public final FrameLayout layoutMobile;
  @NonNull public final TextView txtMobile;

  private DeviceTypeSettingBinding(LinearLayout rootView, FrameLayout layoutTv, TextView txtTv, FrameLayout layoutMobile, TextView txtMobile) {
    this.rootView = rootView;
    this.layoutTv = layoutTv;
    this.txtTv = txtTv;
    this.layoutMobile = layoutMobile;
    this.txtMobile = txtMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceTypeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.device_type_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTypeSettingBinding bind(@NonNull View rootView) {
    return new DeviceTypeSettingBinding((LinearLayout) rootView,
        find(rootView, R.id.layoutDeviceTv), find(rootView, R.id.txtTv),
        find(rootView, R.id.layoutDeviceMobile), find(rootView, R.id.txtMobile));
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
