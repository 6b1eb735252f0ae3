/*
 * A one-argument callback that passes its value unchanged, with the captured credentials request,
 * to the captured login's finish method and returns Unit; null is passed on as is.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginResultReceiver extends Lambda implements Function1 {
    public PSLoginRequest loginRequest;
    public CredentialsRequest credentialsRequest;

    public LoginResultReceiver(PSLoginRequest loginRequest, CredentialsRequest credentialsRequest) {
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
