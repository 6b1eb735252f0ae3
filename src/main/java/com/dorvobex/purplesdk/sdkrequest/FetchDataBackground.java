package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.no5;
import io.device.neun.v74;
import kotlin.Unit;

/**
 * invoke takes no arguments, matching super(0). It carries request and nothing else.
 */
public final class FetchDataBackground
        extends no5
        implements v74 {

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
