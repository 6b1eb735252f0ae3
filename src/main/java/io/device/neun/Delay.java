/*
 * Contract for coroutine machinery that can resume a continuation after a delay and run a block on
 * timeout. DefaultImpls holds the static bodies of the default methods, each taking the receiver
 * as $this. delay wraps the caller's continuation in a cancellable one, hands it to
 * scheduleResumeAfterDelay and reports either suspension or completion. invokeOnTimeout forwards
 * to the library's default delay.
 */
package io.device.neun;

import androidx.annotation.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.ObsoleteCoroutinesApi;
import kotlin.DeprecationLevel;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.DefaultExecutorKt;

@ObsoleteCoroutinesApi
public interface Delay {
    @kotlin.Deprecated(
            message = "Deprecated without replacement as an internal method never intended for public use",
            level = DeprecationLevel.ERROR
    )
    @Nullable
    Object delay(long timeMillis, @NonNullParam Continuation<? super Unit> continuation);

    /**
     * Implementations must resume the given continuation once timeMillis has passed, because
     * DefaultImpls.delay only completes through that resumption.
     */
    void scheduleResumeAfterDelay(long timeMillis, @NonNullParam CancellableContinuation<? super Unit> continuation);

    @NonNullParam
    DisposableHandle invokeOnTimeout(long timeMillis, @NonNullParam Runnable block, @NonNullParam CoroutineContext context);

    @SourceDebugExtension("SMAP\nDelay.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Delay.kt\nkotlinx/coroutines/Delay$DefaultImpls\n+ 2 CancellableContinuation.kt\nkotlinx/coroutines/CancellableContinuationKt\n*L\n1#1,162:1\n314#2,11:163\n*S KotlinDebug\n*F\n+ 1 Delay.kt\nkotlinx/coroutines/Delay$DefaultImpls\n*L\n30#1:163,11\n*E\n")
    public static final class DefaultImpls {
        @kotlin.Deprecated(
                message = "Deprecated without replacement as an internal method never intended for public use",
                level = DeprecationLevel.ERROR
        )
        @Nullable
        public static Object delay(@NonNullParam Delay $this, long timeMillis, @NonNullParam Continuation<? super Unit> continuation) {
            // A zero or negative delay, say -5, returns Unit at once without suspending or
            // scheduling anything.
            if (timeMillis <= 0L) {
                return Unit.INSTANCE;
            } else {
                // intercepted wraps the continuation with its dispatcher, so the later resume runs
                // through that dispatcher.
                CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
                // Links the continuation to its parent's cancellation before scheduling, so
                // cancelling the caller during the wait is observed.
                cancellable.initCancellability();
                $this.scheduleResumeAfterDelay(timeMillis, cancellable);
                // Yields the suspension marker while not yet resumed, otherwise the completed
                // value.
                Object result = cancellable.getResult();
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result == suspended) {
                    DebugProbesKt.probeCoroutineSuspended(continuation);
                }

                // Returning the marker tells the caller to suspend; any other outcome means the
                // delay already finished and Unit is returned.
                return result == suspended ? result : Unit.INSTANCE;
            }
        }

        @NonNullParam
        public static DisposableHandle invokeOnTimeout(@NonNullParam Delay $this, long timeMillis, @NonNullParam Runnable block, @NonNullParam CoroutineContext context) {
            // $this is not used; the timeout always goes to the default delay instance.
            return DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(timeMillis, block, context);
        }
    }
}
