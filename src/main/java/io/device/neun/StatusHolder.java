package io.device.neun;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Exposes a Play services Status; getStatus is annotated non-null.
 */
@KeepForSdk
public interface StatusHolder {
    @KeepForSdk
    @NonNull4
    Status getStatus();
}
