/*
 * Static flow and coroutine helpers. asChannelFlow reuses a source that is already a gs0 and
 * otherwise wraps it in ls0. withContextUndispatched runs a block with a context value installed
 * and then puts the previous value back. wrapCollector and safeCollector return o3a and io7
 * collectors unchanged and wrap any other collector in x2c with the context.
 */
package io.device.neun;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nChannelFlow.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ChannelFlow.kt\nkotlinx/coroutines/flow/internal/ChannelFlowKt\n+ 2 CoroutineContext.kt\nkotlinx/coroutines/CoroutineContextKt\n*L\n1#1,245:1\n95#2,5:246\n*S KotlinDebug\n*F\n+ 1 ChannelFlow.kt\nkotlinx/coroutines/flow/internal/ChannelFlowKt\n*L\n226#1:246,5\n*E\n")
public final class ChannelFlowKt {
    @NotNull
    public static final <T> gs0<T> asChannelFlow(@NotNull io3<? extends T> $this$asChannelFlow) {
        io3 $this$asChannelFlow_u24lambda_u2d5 = $this$asChannelFlow;
        // The mask 14 sets bits 1 to 3. Under Kotlin's default-argument rule, the three values
        // after the source therefore take ls0's declared defaults rather than the null, 0 and null
        // passed here.
        return $this$asChannelFlow_u24lambda_u2d5 instanceof gs0 ? (gs0) $this$asChannelFlow_u24lambda_u2d5 : new ls0<>($this$asChannelFlow, null, 0, null, 14, null);
    }

    public static Object withContextUndispatched$default(xl1 context, Object newValue, Object oldValue, Function2 block, pj1 continuation, int i, Object obj) {
        // Bit 4 of the mask marks the third parameter, oldValue, as omitted, so it is recomputed
        // from the context. For example, i = 4 uses xgb.b(context), while i = 0 keeps the value
        // the caller gave.
        if ((i & 4) != 0) {
            oldValue = xgb.b(context);
        }
        return withContextUndispatched(context, newValue, oldValue, block, continuation);
    }

    @Nullable
    public static final <T, V> Object withContextUndispatched(@NotNull xl1 $this$withContextUndispatched, V newValue, @NotNull Object oldValue, @NotNull Function2<? super V, ? super pj1<? super T>, ? extends Object> block, @NotNull pj1<? super T> continuation) {
        Object result;
        Object oldValue2 = xgb.c($this$withContextUndispatched, oldValue);
        try {
            aua uCont = new aua(continuation, $this$withContextUndispatched);
            result = ((Function2) evb.q(block, 2)).invoke(newValue, uCont);
        } finally {
            // Because this is in finally, the value from xgb.c goes back through xgb.a whether the
            // block returns, suspends or throws.
            xgb.a($this$withContextUndispatched, oldValue2);
        }
        if (result == nm1.COROUTINE_SUSPENDED) {
            nw1.c(continuation);
        }
        return result;
    }

    public static final <T> dp3<T> wrapCollector(dp3<? super T> $this$wrapCollector, xl1 context) {
        return safeCollector($this$wrapCollector, context);
    }

    public static final <T> dp3<T> safeCollector(dp3<? super T> collector, xl1 context) {
        dp3<? super T> it = collector;
        return ((it instanceof o3a) || (it instanceof io7)) ? (dp3<T>) it : new x2c<>(it, context);
    }
}
