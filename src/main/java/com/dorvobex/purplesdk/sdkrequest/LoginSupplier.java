/*
 * Returns the steps that dnsSteps builds from the config of the captured request's credentials.
 * Both are read on every call, so a credentials change between calls is picked up.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginSupplier extends Lambda implements Function0 {
    public PSLoginRequest loginRequest;

    public LoginSupplier(PSLoginRequest loginRequest) {
        super(0);
        this.loginRequest = loginRequest;
    }

    @Override
    public final Object invoke() {
        // The config's DNS servers, each a login step.
        return this.loginRequest.dnsSteps(this.loginRequest.getCredentials().getConfig());
    }
}
