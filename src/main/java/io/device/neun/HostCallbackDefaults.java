package io.device.neun;

import androidx.leanback.media.PlaybackGlueHost.HostCallback;

public final class HostCallbackDefaults {

  /**
   * Does nothing with either argument, so calling it has no effect.
   */
  public static void apply(HostCallback callback, @NonNull4 CallbackArgument argument) {

  }
}
