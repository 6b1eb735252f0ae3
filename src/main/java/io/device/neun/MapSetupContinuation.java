/*
 * A coroutine lambda body that calls the stored action once with a new empty HashMap and then
 * completes with Unit. create copies the action into a fresh instance for each continuation.
 * invoke builds that instance and runs invokeSuspend on it directly, without suspending.
 */
package io.device.neun;

import java.util.HashMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MapSetupContinuation extends SuspendLambda implements Function2 {
    public final Function1 action;

    public MapSetupContinuation(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.action = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MapSetupContinuation(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapSetupContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before the action runs.
        ResultKt.throwOnFailure(obj);
        // Each run gets its own new map, and whatever the action returns is discarded.
        this.action.invoke(new HashMap<>());
        return Unit.INSTANCE;
    }
}
