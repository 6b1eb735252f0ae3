package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.Function0;
import io.device.neun.Lambda;

public final class AuthSupplier extends Lambda implements Function0 {
    public PSAuthRequest authRequest;

    public AuthSupplier(PSAuthRequest authRequest) {
        // Arity 0 matches Function0 and the argument-free invoke below.
        super(0);
        this.authRequest = authRequest;
    }

    @Override
    public final native Object invoke();
}
