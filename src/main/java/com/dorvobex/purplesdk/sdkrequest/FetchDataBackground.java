/*
 * No-argument Kotlin callback that calls request.cancelPendingOperations() on the fetch request it
 * was built with and then returns Unit; it holds no state besides that request.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FetchDataBackground
        extends Lambda
        implements Function0 {

    public PSFetchDataRequest request;
    
    @Override
    public final Object invoke() {
        // Stops what the executor still has running for fetches.
        request.cancelPendingOperations();
        return Unit.INSTANCE;
    }

    public FetchDataBackground(PSFetchDataRequest request) {
        super(0);
        this.request = request;
    }
}
