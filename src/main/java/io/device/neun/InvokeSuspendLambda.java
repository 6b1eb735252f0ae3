/*
 * Coroutine body taking a scope and a continuation that runs a stored Function0 once and finishes
 * with Unit, with no suspension point. invoke builds a fresh instance bound to the given
 * continuation through create, then runs invokeSuspend. invokeSuspend first rethrows any failed
 * result it is handed, then runs the block.
 */
package io.device.neun;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeSuspendLambda extends SuspendLambda implements TwoArgAction {
    public final Function0 block;

    public InvokeSuspendLambda(Function0 function0, Continuation continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, continuation);
        this.block = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new InvokeSuspendLambda(this.block, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.block.invoke();
        return Unit.INSTANCE;
    }
}
