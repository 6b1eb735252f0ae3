package io.device.neun;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class HostCallbackDefaults {

  /**
   * Does nothing with either argument, so calling it has no effect.
   */
  public static void apply(DefaultLifecycleObserver callback, @NonNull4 LifecycleOwner argument) {

  }
}
