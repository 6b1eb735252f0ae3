package io.device.neun;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The view of the guide's current-time indicator, as the guide layout's binding binds it.
 */
public final class ProgramGuideTimeIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ProgramGuideTimeIndicatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramGuideTimeIndicatorBinding bind(@NonNull View rootView) {
    return new ProgramGuideTimeIndicatorBinding(rootView);
  }
}
