package com.dorvobex.purplesdk.sdkrequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * super(0) matches the zero-argument invoke. Only request is held.
 */
public final class ConfigTask
        extends Lambda
        implements Function0 {

    public PSConfigRequest request;

    public ConfigTask(PSConfigRequest request) {
        super(0);
        this.request = request;
    }
    
    @Override
    public final Object invoke() {
        // The panel's answer couldn't be used: code 101, unless the panel gave its own error.
        this.request.fetchRemoteConfigFromCache(1);
        return Unit.INSTANCE;
    }
}
