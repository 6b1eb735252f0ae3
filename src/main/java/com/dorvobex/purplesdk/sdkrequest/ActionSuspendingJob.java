package com.dorvobex.purplesdk.sdkrequest;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ActionSuspendingJob extends SuspendLambda implements Function2 {
    public Function0 action;

    public ActionSuspendingJob(Function0 action, Continuation completion) {
        // Arity 2 matches Function2 even though the only captured state is a zero-argument action;
        // completion goes to the base class.
        super(2, completion);
        this.action = action;
    }

    @Override
    public final native Continuation create(Object value, Continuation completion);

    @Override
    public final native Object invoke(Object first, Object second);

    @Override
    public final native Object invokeSuspend(Object result);
}
