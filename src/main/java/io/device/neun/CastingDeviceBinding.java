package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout casting_device, used by CastingDeviceDialog.
 */
public final class CastingDeviceBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView btnCancel;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final RecyclerView rvDevices;
  @NonNull public final TextView txtDisconnect;
  @NonNull public final TextView txtNoDevices;
  @NonNull public final TextView txtNoWifi;

  private CastingDeviceBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    btnCancel = MovieSeriesDescBinding.find(rootView, R.id.btnCancel);
    progressBar = MovieSeriesDescBinding.find(rootView, R.id.progressBar);
    rvDevices = MovieSeriesDescBinding.find(rootView, R.id.rvDevices);
    txtDisconnect = MovieSeriesDescBinding.find(rootView, R.id.txtDisconnect);
    txtNoDevices = MovieSeriesDescBinding.find(rootView, R.id.txtNoDevices);
    txtNoWifi = MovieSeriesDescBinding.find(rootView, R.id.txtNoWifi);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return new CastingDeviceBinding(inflater.inflate(AppResources.Layout.casting_device, null, false));
  }
}
