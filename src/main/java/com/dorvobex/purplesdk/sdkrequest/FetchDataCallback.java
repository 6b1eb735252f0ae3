package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.no5;
import io.device.neun.y74;

/**
 * invoke takes one response, so super(1). Only request is held.
 */
public final class FetchDataCallback
        extends no5
        implements y74 {

    public PSFetchDataRequest request;

    public FetchDataCallback(PSFetchDataRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final native Object invoke(Object response);
}
