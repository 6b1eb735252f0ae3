package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.Function0;
import io.device.neun.Lambda;

public final class ConfigSupplier extends Lambda implements Function0 {
    public PSConfigRequest configRequest;

    public ConfigSupplier(PSConfigRequest configRequest) {
        // Arity 0 matches Function0 and the argument-free invoke below.
        super(0);
        this.configRequest = configRequest;
    }

    @Override
    public final native Object invoke();
}
