package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class LoginTripleHandler extends Lambda implements Function3 {
    public PSLoginRequest loginRequest;
    public CredentialsRequest credentialsRequest;

    public LoginTripleHandler(PSLoginRequest loginRequest, CredentialsRequest credentialsRequest) {
        // Arity 3 matches Function3; invoke receives three values alongside the two requests
        // captured here.
        super(3);
        this.loginRequest = loginRequest;
        this.credentialsRequest = credentialsRequest;
    }

    @Override
    public final native Object invoke(Object first, Object second, Object third);
}
