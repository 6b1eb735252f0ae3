package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginContinuationReceiver extends Lambda implements Function1 {
    public CredentialsRequest credentialsRequest;
    public PSLoginRequest loginRequest;

    public LoginContinuationReceiver(CredentialsRequest credentialsRequest, PSLoginRequest loginRequest) {
        // Arity 1 matches Function1; unlike most login callbacks here, credentials are the first
        // constructor argument.
        super(1);
        this.credentialsRequest = credentialsRequest;
        this.loginRequest = loginRequest;
    }

    @Override
    public final native Object invoke(Object value);
}
