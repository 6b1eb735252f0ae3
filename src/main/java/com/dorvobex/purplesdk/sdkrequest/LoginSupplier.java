package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.Function0;
import io.device.neun.Lambda;

public final class LoginSupplier extends Lambda implements Function0 {
    public PSLoginRequest loginRequest;

    public LoginSupplier(PSLoginRequest loginRequest) {
        // Arity 0 matches Function0 and the argument-free invoke below.
        super(0);
        this.loginRequest = loginRequest;
    }

    @Override
    public final native Object invoke();
}
