package io.device.neun;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The view of one of the guide's filter selectors (category, day, time of day), as the guide layout's binding binds it.
 */
public final class ProgramGuideFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ProgramGuideFilterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramGuideFilterBinding bind(@NonNull View rootView) {
    return new ProgramGuideFilterBinding(rootView);
  }
}
