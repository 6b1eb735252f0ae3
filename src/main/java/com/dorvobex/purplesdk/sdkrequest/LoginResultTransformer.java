package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginResultTransformer extends Lambda implements Function1 {
    public PSLoginRequest loginRequest;
    public CredentialsRequest credentialsRequest;

    public LoginResultTransformer(PSLoginRequest loginRequest, CredentialsRequest credentialsRequest) {
        // Arity 1 matches Function1; login request first, credentials second, as in the other
        // result callbacks in this package.
        super(1);
        this.loginRequest = loginRequest;
        this.credentialsRequest = credentialsRequest;
    }

    @Override
    public final native Object invoke(Object value);
}
