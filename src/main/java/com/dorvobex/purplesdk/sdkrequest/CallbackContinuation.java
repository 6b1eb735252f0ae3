package com.dorvobex.purplesdk.sdkrequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * super(2, completion) matches the two-argument invoke. completion
 * goes to the superclass and is not kept here.
 */
public final class CallbackContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /** The scope that the lambda runs in, handed on to the action. */
    private Object scope;

    public Function1 callback;

    @Override
    public final Continuation create(Object response, Continuation completion) {
        CallbackContinuation job = new CallbackContinuation(this.callback, completion);
        job.scope = response;
        return job;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((CallbackContinuation) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return this.callback.invoke(this.scope);
    }

    public CallbackContinuation(Function1 callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }
}
