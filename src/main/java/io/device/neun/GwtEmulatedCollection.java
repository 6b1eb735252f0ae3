package io.device.neun;

import com.google.common.annotations.GwtCompatible;

/**
 * Empty placeholder type.
 */
@NonNullByDefault
@GwtCompatible(emulated = true)
public abstract class GwtEmulatedCollection<E> {
}
