package io.device.neun;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless failure callback shared through instance. It logs the throwable and returns without
 * rethrowing.
 */
public final class ErrorLogger extends no5 implements y74 {
    public static final ErrorLogger instance = new ErrorLogger();

    public ErrorLogger() {
        super(1);
    }

    public final void onError(@mo7 Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AppLogger.INSTANCE.log("setObserver >> setting API error in VM >> " + it);
    }

    @Override
    public Object invoke(Object obj) {
        onError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
