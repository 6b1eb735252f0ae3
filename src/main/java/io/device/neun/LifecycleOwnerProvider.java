package io.device.neun;

/**
 * Implementations must return a non-null lifecycle.
 */
public interface LifecycleOwnerProvider {
    @NonNull2
    androidx.lifecycle.Lifecycle getLifecycle();
}
