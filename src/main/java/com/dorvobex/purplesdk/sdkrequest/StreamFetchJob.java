/*
 * A coroutine body that calls the captured request's isDataAvailable with the captured stream type
 * and block, then completes with Unit without suspending. create copies the stream type, request
 * and block into a new instance for the given continuation. invoke builds that copy and runs its
 * body at once.
 */
package com.dorvobex.purplesdk.sdkrequest;

import com.dorvobex.purplesdk.sdknums.PSStreamType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StreamFetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public PSStreamType streamType;
    public PSDbRequest dbRequest;
    public Function1 block;

    public StreamFetchJob(PSStreamType streamType, PSDbRequest dbRequest, Function1 block, Continuation completion) {
        super(2, completion);
        this.streamType = streamType;
        this.dbRequest = dbRequest;
        this.block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StreamFetchJob job = new StreamFetchJob(this.streamType, this.dbRequest, this.block, completion);
        return job;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((StreamFetchJob) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows if the coroutine is resumed with a failure.
        ResultKt.throwOnFailure(result);
        // The return value of isDataAvailable is discarded, and the coroutine's own result is
        // always Unit.
        this.dbRequest.isDataAvailable(this.streamType, this.block);
        return Unit.INSTANCE;
    }
}
