package io.device.neun;

/** Stand-in: the shrunk name under which the code calls kotlin's DebugProbesKt; each member hands on. */
public final class nw1 {
    private nw1() {}

    public static void c(kotlin.coroutines.Continuation<?> frame) {
        kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(frame);
    }
}
