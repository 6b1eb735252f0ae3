/*
 * One-argument Kotlin callback that forwards a fetch result unchanged to the request's success
 * listener.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FetchDataCallback
        extends Lambda
        implements Function1 {

    public PSFetchDataRequest request;

    public FetchDataCallback(PSFetchDataRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object response) {
        // The request's listener of this result, when the app set one.
        Function1 listener = request.getHSuccessListener();
        // The listener is optional; with none set the result is dropped, and the callback still
        // returns Unit.
        if (listener != null) {
            listener.invoke(response);
        }
        return Unit.INSTANCE;
    }
}
