package io.device.neun;

import com.google.android.gms.common.api.Status;

/**
 * Exposes a Play services Status; getStatus is annotated non-null.
 */
@mk5
public interface StatusHolder {
    @mk5
    @NonNull4
    Status getStatus();
}
