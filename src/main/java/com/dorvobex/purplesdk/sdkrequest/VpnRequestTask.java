package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CategorySyncer;
import io.device.neun.no5;
import io.device.neun.v74;

/**
 * The executor of the VPN request, made on first use (the request's lazy initializer).
 */
public final class VpnRequestTask
        extends no5
        implements v74 {

    public PSVpnRequest request;
    
    @Override
    public final Object invoke() {
        return new CategorySyncer().from(request);
    }

    public VpnRequestTask(PSVpnRequest request) {
        super(0);
        this.request = request;
    }
}
