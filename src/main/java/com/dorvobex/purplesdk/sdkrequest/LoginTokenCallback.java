/*
 * Ends a login step by passing the value and credentials to finish. A Number value first makes
 * remember store the captured token, with null for its first two arguments, so the token is kept
 * before finish runs.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginTokenCallback extends Lambda implements Function1 {
    public PSLoginRequest loginRequest;
    public String token;
    public CredentialsRequest credentialsRequest;

    public LoginTokenCallback(PSLoginRequest loginRequest, String token, CredentialsRequest credentialsRequest) {
        super(1);
        this.loginRequest = loginRequest;
        this.token = token;
        this.credentialsRequest = credentialsRequest;
    }

    @Override
    public final Object invoke(Object value) {
        if (value instanceof Number) {
            // For example, a value of 2 stores the token. Null or a String skips straight to
            // finish.
            this.loginRequest.remember(null, null, this.token);
        }
        this.loginRequest.finish(value, this.credentialsRequest);
        return Unit.INSTANCE;
    }
}
