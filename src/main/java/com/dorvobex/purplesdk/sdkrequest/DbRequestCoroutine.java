/*
 * Suspend-lambda wrapper that clears the request's earlier stored data. Invoke copies request and
 * callback into a fresh instance on the given Continuation and runs it straight away.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class DbRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public PSDbRequest request;
    public Function1 callback;

    @Override
    public final Object invoke(Object response, Object second) {
        return ((DbRequestCoroutine) create(response, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object response, Continuation completion) {
        // The first argument is not kept.
        DbRequestCoroutine job = new DbRequestCoroutine(this.request, this.callback, completion);
        return job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // callback is handed to removePreviousDataInDb, not run here; the result is Unit whatever
        // that method does, and an exception from it propagates to the caller.
        this.request.removePreviousDataInDb(this.callback);
        return Unit.INSTANCE;
    }
    
    public DbRequestCoroutine(PSDbRequest request, Function1 callback, Continuation completion) {
        super(2, completion);
        this.request = request;
        this.callback = callback;
    }
}
