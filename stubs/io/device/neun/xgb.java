package io.device.neun;

/** Stand-in: the shrunk name under which the code calls kotlinx-coroutines' ThreadContextKt (b = the context's thread elements, c = update, a = restore); each member hands on. */
public final class xgb {
    private xgb() {}

    public static Object b(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.internal.ThreadContextKt.threadContextElements(context);
    }

    public static Object c(kotlin.coroutines.CoroutineContext context, Object countOrElement) {
        return kotlinx.coroutines.internal.ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void a(kotlin.coroutines.CoroutineContext context, Object oldState) {
        kotlinx.coroutines.internal.ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
