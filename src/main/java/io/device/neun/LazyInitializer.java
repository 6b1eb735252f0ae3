/*
 * Adapts a Function0 into a zero-argument Kotlin Lambda whose invoke() calls the wrapped
 * initializer every time, adding no caching of its own.
 */
package io.device.neun;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyInitializer extends Lambda implements Function0 {
    final Function0 initializer;

    public LazyInitializer(Function0 initializer) {
       super(0);
       this.initializer = initializer;
    }

    @Override
    public final Object invoke() {
       return this.initializer.invoke();
    }
}
