package io.device.neun;

/**
 * Empty placeholder type.
 */
@NonNullByDefault
@GwtCompatible(emulated = true)
public abstract class GwtEmulatedCollection<E> {
}
