package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CategorySyncer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The executor of the VPN request, made on first use (the request's lazy initializer).
 */
public final class VpnRequestTask
        extends Lambda
        implements Function0 {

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
