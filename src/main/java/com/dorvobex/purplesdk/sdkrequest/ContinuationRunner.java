/*
 * Runs a no-argument task as the body of a two-argument suspend lambda. Each invoke builds a fresh
 * runner on the given Continuation and runs it at once, returning the task's value.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * super(2, completion) matches two-argument invoke. task is the
 * only state kept here.
 */
public final class ContinuationRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    public Function0 task;

    @Override
    public final Object invoke(Object response, Object second) {
        return ((ContinuationRunner) create(response, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object response, Continuation completion) {
        // The first argument is dropped; only task and the new completion reach the copy.
        ContinuationRunner job = new ContinuationRunner(this.task, completion);
        return job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure in result; invoke passes Unit.INSTANCE, which carries none.
        ResultKt.throwOnFailure(result);
        return this.task.invoke();
    }

    public ContinuationRunner(Function0 task, Continuation completion) {
        super(2, completion);
        this.task = task;
    }
}
