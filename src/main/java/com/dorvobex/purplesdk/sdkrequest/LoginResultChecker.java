/*
 * A one-argument callback that ends the captured login by passing its value, unchecked and
 * possibly null, together with the captured credentials request to finish, then returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginResultChecker extends Lambda implements Function1 {
    public PSLoginRequest loginRequest;
    public CredentialsRequest credentialsRequest;

    public LoginResultChecker(PSLoginRequest loginRequest, CredentialsRequest credentialsRequest) {
        super(1);
        this.loginRequest = loginRequest;
        this.credentialsRequest = credentialsRequest;
    }

    @Override
    public final Object invoke(Object value) {
        this.loginRequest.finish(value, this.credentialsRequest);
        return Unit.INSTANCE;
    }
}
