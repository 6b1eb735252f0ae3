/*
 * IllegalStateException subtype whose constructor throws when the message argument is null.
 */
package io.device.neun;

import kotlin.jvm.internal.Intrinsics;

public final class StateException extends IllegalStateException {
    public StateException(@NonNullParam String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
