package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.no5;
import io.device.neun.y74;

/**
 * One-argument invoke, hence super(1). The class holds only request for the native body.
 */
public final class SwitchProfileCallbackB
        extends no5
        implements y74 {

    public PSSwitchProfileRequest request;

    public SwitchProfileCallbackB(PSSwitchProfileRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final native Object invoke(Object throwable);
}
