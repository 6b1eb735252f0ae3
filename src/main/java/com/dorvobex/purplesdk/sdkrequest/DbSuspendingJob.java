package com.dorvobex.purplesdk.sdkrequest;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DbSuspendingJob extends SuspendLambda implements Function2 {
    /**
     * Holds 0 until set, by the Java default for int fields.
     */
    public int label;
    public PSDbRequest dbRequest;
    public String dbToken;
    public Function0 action;

    public DbSuspendingJob(PSDbRequest dbRequest, String dbToken, Function0 action, Continuation completion) {
        // Arity 2 matches Function2; the completion continuation goes to the base class rather
        // than a field here.
        super(2, completion);
        this.dbRequest = dbRequest;
        this.dbToken = dbToken;
        this.action = action;
    }

    @Override
    public final native Continuation create(Object value, Continuation completion);

    @Override
    public final native Object invoke(Object first, Object second);

    @Override
    public final native Object invokeSuspend(Object result);
}
