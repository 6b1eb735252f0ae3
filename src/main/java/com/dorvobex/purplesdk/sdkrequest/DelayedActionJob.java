/*
 * A coroutine body that waits a given number of milliseconds and then runs a one-argument action
 * with its scope, completing with whatever the action returns. label drives a two-state machine: 0
 * starts the wait, 1 resumes after it, and any other value fails. create copies the action and the
 * delay and keeps the receiver as the new instance's scope.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

public final class DelayedActionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /** The scope that the lambda runs in, handed on to the action. */
    private Object scope;
    private int label;

    public Function1 action;
    public long delay;

    public DelayedActionJob(Function1 action, long delay, Continuation completion) {
        super(2, completion);
        this.action = action;
        this.delay = delay;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DelayedActionJob job = new DelayedActionJob(this.action, this.delay, completion);
        job.scope = value;
        return job;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((DelayedActionJob) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set to 1 before delay, so a resume after suspension lands in case 1
                // rather than starting a second wait.
                this.label = 1;
                // Waits the delay without blocking the thread, then runs the action.
                if (DelayKt.delay(this.delay, this) == suspended) {
                    return suspended;
                }
                // A delay of 0 or less returns at once without suspending. Control then breaks
                // here, and the action runs within this same call.
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return this.action.invoke(this.scope);
    }
}
