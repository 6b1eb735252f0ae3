/*
 * Declares an empty abstract base typed by key and value, with no members of its own.
 */
package io.device.neun;

import com.google.common.annotations.GwtCompatible;

@NonNullByDefault
@GwtCompatible(emulated = true)
public abstract class KeyValueBase<K, V> {}
