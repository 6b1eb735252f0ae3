/*
 * Builds an ApiException from a Status: a status that has a resolution gets a
 * ResolvableStatusException, and any other gets a plain ApiException.
 */
package io.device.neun;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.ApiException;

@KeepForSdk
public class ResultFactory {
  @KeepForSdk
  @NonNullValue
  public static ApiException fromStatus(@NonNullValue Status status) {
    return status.hasResolution()
        ? new ResolvableStatusException(status)
        : new ApiException(status);
  }
}
