package com.dorvobex.purplesdk.sdkrequest;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DelayedActionJob extends SuspendLambda implements Function2 {
    public Function1 action;
    public long delay;

    public DelayedActionJob(Function1 action, long delay, Continuation completion) {
        // Arity 2 matches Function2; the delay is kept as a long, and any value, zero or negative
        // included, is accepted.
        super(2, completion);
        this.action = action;
        this.delay = delay;
    }

    @Override
    public final native Continuation create(Object value, Continuation completion);

    @Override
    public final native Object invoke(Object first, Object second);

    @Override
    public final native Object invokeSuspend(Object result);
}
