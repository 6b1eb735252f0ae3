package io.device.neun;

/** Stand-in: the shrunk name under which the code reads kotlin's COROUTINE_SUSPENDED marker (CoroutineSingletons). */
public final class nm1 {
    private nm1() {}

    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
