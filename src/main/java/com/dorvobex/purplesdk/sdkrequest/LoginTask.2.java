package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginTask extends Lambda implements Function0 {
    public PSLoginRequest loginRequest;
    public CredentialsRequest credentialsRequest;

    public LoginTask(PSLoginRequest loginRequest, CredentialsRequest credentialsRequest) {
        // Arity 0 matches Function0; both requests must be supplied up front because invoke takes
        // no arguments.
        super(0);
        this.loginRequest = loginRequest;
        this.credentialsRequest = credentialsRequest;
    }

    @Override
    public final native Object invoke();
}
