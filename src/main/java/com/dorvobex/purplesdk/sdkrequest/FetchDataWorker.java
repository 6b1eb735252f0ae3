/*
 * Calls the listener from getHSuccessListener with the boxed Integer 0, never with fetched data.
 * The listener is looked up at run time, and the call is skipped when it is null. The task returns
 * Unit.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FetchDataWorker extends Lambda implements Function0 {
    public PSFetchDataRequest fetchDataRequest;

    public FetchDataWorker(PSFetchDataRequest fetchDataRequest) {
        super(0);
        this.fetchDataRequest = fetchDataRequest;
    }

    @Override
    public final Object invoke() {
        // The request's listener of this result, when the app set one.
        Function1 listener = fetchDataRequest.getHSuccessListener();
        if (listener != null) {
            listener.invoke(0);
        }
        return Unit.INSTANCE;
    }
}
