package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.no5;
import io.device.neun.v74;

/**
 * invoke is native and takes no arguments, hence super(0). request is its only field.
 */
public final class FetchDataTask
        extends no5
        implements v74 {

    public PSFetchDataRequest request;
    
    @Override
    public final native Object invoke();

    public FetchDataTask(PSFetchDataRequest request) {
        super(0);
        this.request = request;
    }
}
