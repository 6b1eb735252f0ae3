package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.no5;
import io.device.neun.v74;

/**
 * Zero-argument invoke pairs with super(0). request is the only state.
 */
public final class VpnRequestTask
        extends no5
        implements v74 {

    public PSVpnRequest request;
    
    @Override
    public final native Object invoke();

    public VpnRequestTask(PSVpnRequest request) {
        super(0);
        this.request = request;
    }
}
