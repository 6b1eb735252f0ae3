/*
 * Static helper whose apply takes a lifecycle observer and an owner and performs no action.
 */
package io.device.neun;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.annotation.NonNull;

public final class HostCallbackDefaults {

  public static void apply(DefaultLifecycleObserver callback, @NonNull LifecycleOwner argument) {

  }
}
