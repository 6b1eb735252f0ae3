package com.dorvobex.purplesdk.sdkrequest;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StreamFetchJob extends SuspendLambda implements Function2 {
    /**
     * Holds 0 until set, by the Java default for int fields.
     */
    public int label;
    public PSStreamType streamType;
    public PSDbRequest dbRequest;
    public Function1 block;

    public StreamFetchJob(PSStreamType streamType, PSDbRequest dbRequest, Function1 block, Continuation completion) {
        // Arity 2 matches Function2; completion goes to the base class, while the three captured
        // values stay public fields.
        super(2, completion);
        this.streamType = streamType;
        this.dbRequest = dbRequest;
        this.block = block;
    }

    @Override
    public final native Continuation create(Object value, Continuation completion);

    @Override
    public final native Object invoke(Object first, Object second);

    @Override
    public final native Object invokeSuspend(Object result);
}
