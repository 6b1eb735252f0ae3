package com.dorvobex.purplesdk.sdkrequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-parameter invoke, hence super(1). It holds request and nothing more.
 */
public final class ParseDataTask
        extends Lambda
        implements Function1 {

    public PSParseDataRequest request;

    public ParseDataTask(PSParseDataRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object response) {
        // The number of entries stored goes to the success listener, when the app set one.
        Function1 listener = request.getHSuccessListener();
        if (listener != null) {
            listener.invoke(response);
        }
        return Unit.INSTANCE;
    }
}
