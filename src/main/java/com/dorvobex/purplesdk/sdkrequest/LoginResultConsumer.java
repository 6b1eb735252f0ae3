/*
 * A one-argument callback that forwards whatever value it gets, including null, straight to the
 * captured request's finish along with the captured credentials, and returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginResultConsumer extends Lambda implements Function1 {
    public PSLoginRequest loginRequest;
    public CredentialsRequest credentialsRequest;

    public LoginResultConsumer(PSLoginRequest loginRequest, CredentialsRequest credentialsRequest) {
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
