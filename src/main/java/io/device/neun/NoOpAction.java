/*
 * Zero-argument Kotlin function singleton that does nothing and returns Unit; CommonDialog.Builder
 * uses it as the default do-not-show listener.
 */
package io.device.neun;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public final void invokeVoid() {
    }
}
