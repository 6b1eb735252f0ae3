package io.device.neun;

import com.google.android.gms.common.api.Status;

@SdkApi
public class ResultFactory {
  @SdkApi
  @NonNullValue
  public static StatusException fromStatus(@NonNullValue Status status) {
    // When G5 returns true, the result is the resolvable subtype.
    return status.G5()
        ? new ResolvableStatusException(status)
        : new StatusException(status);
  }
}
