/*
 * A stateless Function1 that only logs an app-settings request error. fetchAppSetting passes the
 * shared instance as its error callback, and invoke casts its argument to Throwable and returns
 * Unit.
 */
package io.device.neun;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class ErrorLogger extends Lambda implements Function1 {
    public static final ErrorLogger instance = new ErrorLogger();

    public ErrorLogger() {
        super(1);
    }

    public final void onError(@NotNull Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AppLogger.INSTANCE.log("setObserver >> setting API error in VM >> " + it);
    }

    @Override
    public Object invoke(Object obj) {
        onError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
