/*
 * A coroutine body that calls the captured request's updateConnectionDns with the captured token
 * and action, then completes with Unit whatever that call returns. create copies the three
 * captured values into a new instance tied to the given continuation. invoke builds that copy and
 * runs its body at once, so nothing here suspends.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DbSuspendingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public PSDbRequest dbRequest;
    public String dbToken;
    public Function0 action;

    public DbSuspendingJob(PSDbRequest dbRequest, String dbToken, Function0 action, Continuation completion) {
        super(2, completion);
        this.dbRequest = dbRequest;
        this.dbToken = dbToken;
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DbSuspendingJob job = new DbSuspendingJob(this.dbRequest, this.dbToken, this.action, completion);
        return job;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((DbSuspendingJob) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This stops with the failure if the coroutine is resumed with one; a first run passes
        // Unit.
        ResultKt.throwOnFailure(result);
        this.dbRequest.updateConnectionDns(this.dbToken, this.action);
        return Unit.INSTANCE;
    }
}
