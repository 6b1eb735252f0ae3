package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.no5;
import io.device.neun.v74;

/**
 * invoke takes no arguments, matching super(0). It carries request and nothing else.
 */
public final class FetchDataBackground
        extends no5
        implements v74 {

    public PSFetchDataRequest request;
    
    @Override
    public final native Object invoke();

    public FetchDataBackground(PSFetchDataRequest request) {
        super(0);
        this.request = request;
    }
}
