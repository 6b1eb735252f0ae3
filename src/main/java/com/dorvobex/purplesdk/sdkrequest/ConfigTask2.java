package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.Function0;
import io.device.neun.Lambda;

public final class ConfigTask2 extends Lambda implements Function0 {
    public PSConfigRequest configRequest;

    public ConfigTask2(PSConfigRequest configRequest) {
        // Arity 0 matches Function0 and the argument-free invoke below.
        super(0);
        this.configRequest = configRequest;
    }

    @Override
    public final native Object invoke();
}
