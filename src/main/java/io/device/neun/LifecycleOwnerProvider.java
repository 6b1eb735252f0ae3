/*
 * Contract for objects that can hand out a non-null AndroidX Lifecycle.
 */
package io.device.neun;

import androidx.annotation.NonNull;

public interface LifecycleOwnerProvider {
    @NonNull
    androidx.lifecycle.Lifecycle getLifecycle();
}
