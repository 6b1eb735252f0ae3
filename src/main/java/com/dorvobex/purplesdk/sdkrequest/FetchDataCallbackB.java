/*
 * One-argument Kotlin callback that forwards a fetch error unchanged to the request's error
 * listener.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FetchDataCallbackB
        extends Lambda
        implements Function1 {

    public PSFetchDataRequest request;

    public FetchDataCallbackB(PSFetchDataRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object error) {
        // The request's listener of this result, when the app set one.
        Function1 listener = request.getHErrorListener();
        // With no listener set the error is dropped silently; the callback returns Unit either
        // way.
        if (listener != null) {
            listener.invoke(error);
        }
        return Unit.INSTANCE;
    }
}
