/*
 * Passes each result to the listener that getHTmdbListener returns at call time. When that getter
 * gives null, the value is dropped; either way the callback returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FetchDataMapper extends Lambda implements Function1 {
    public PSFetchDataRequest fetchDataRequest;

    public FetchDataMapper(PSFetchDataRequest fetchDataRequest) {
        super(1);
        this.fetchDataRequest = fetchDataRequest;
    }

    @Override
    public final Object invoke(Object value) {
        // The request's listener of this result, when the app set one.
        Function1 listener = fetchDataRequest.getHTmdbListener();
        if (listener != null) {
            listener.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
