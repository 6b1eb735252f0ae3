/*
 * Wraps a Function0 as a coroutine body that runs the action once and completes with the action's
 * value, without suspending. create copies the action into a new instance bound to the given
 * continuation. invoke builds that copy and runs its body with Unit, so each launch works on a
 * fresh object.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionSuspendingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Function0 action;

    public ActionSuspendingJob(Function0 action, Continuation completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ActionSuspendingJob job = new ActionSuspendingJob(this.action, completion);
        return job;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((ActionSuspendingJob) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows when the coroutine is resumed with a failure. On the first run the result
        // is Unit, so the check passes.
        ResultKt.throwOnFailure(result);
        return this.action.invoke();
    }
}
