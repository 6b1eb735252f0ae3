/*
 * Declares one accessor for a non-null Play services Status, marked KeepForSdk.
 */
package io.device.neun;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.annotation.KeepForSdk;
import androidx.annotation.NonNull;

@KeepForSdk
public interface StatusHolder {
    @KeepForSdk
    @NonNull
    Status getStatus();
}
