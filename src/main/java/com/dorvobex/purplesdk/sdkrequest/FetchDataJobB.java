package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.no5;
import io.device.neun.v74;

/**
 * super(0) matches the zero-argument invoke. Only request is held.
 */
public final class FetchDataJobB
        extends no5
        implements v74 {

    public PSFetchDataRequest request;

    public FetchDataJobB(PSFetchDataRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final native Object invoke();
}
