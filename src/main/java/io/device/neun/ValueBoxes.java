/*
 * Shared constants and boxing helpers. wrapValue maps null and Boolean.TRUE to shared singleton
 * boxes and wraps anything else in a new BoxedValue.
 */
package io.device.neun;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

public final class ValueBoxes {
    public static final int DEFAULT_CAPACITY = 16;
    public static final int GOLDEN_GAMMA = -1640531527;
    @NonNull
    public static final SymbolMarker REHASH_MARKER = new SymbolMarker("REHASH");
    @NonNull
    public static final BoxedValue NULL_VALUE = new BoxedValue((Object) null);
    @NonNull
    public static final BoxedValue TRUE_VALUE = new BoxedValue(Boolean.TRUE);

    public static final SymbolMarker getRehashMarker() {
        return REHASH_MARKER;
    }

    public static final BoxedValue wrap(Object value) {
        return wrapValue((Object) value);
    }

    public static final BoxedValue wrapValue(Object value) {
        // Example: wrapValue(null) gives NULL_VALUE and wrapValue(true) gives TRUE_VALUE, while
        // wrapValue(false) allocates a fresh box on every call.
        return value == null ? NULL_VALUE : (Intrinsics.areEqual(value, Boolean.TRUE) ? TRUE_VALUE : new BoxedValue(value));
    }

    public static final Void notImplemented() {
        // Declared to return Void, but the callee always throws UnsupportedOperationException, so
        // this never returns normally.
        return throwNotImplemented();
    }

    public static final Void throwNotImplemented() {
        throw new UnsupportedOperationException("not implemented");
    }
}
