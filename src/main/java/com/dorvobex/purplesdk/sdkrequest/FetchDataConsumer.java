/*
 * Forwards each result to the listener that getHDescriptionListener returns. That getter is read
 * when invoke runs, so a listener set after this object was built is still used. When no listener
 * is set, the value is dropped and Unit is returned.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FetchDataConsumer extends Lambda implements Function1 {
    public PSFetchDataRequest fetchDataRequest;

    public FetchDataConsumer(PSFetchDataRequest fetchDataRequest) {
        super(1);
        this.fetchDataRequest = fetchDataRequest;
    }

    @Override
    public final Object invoke(Object value) {
        // The request's listener of this result, when the app set one.
        Function1 listener = fetchDataRequest.getHDescriptionListener();
        if (listener != null) {
            listener.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
