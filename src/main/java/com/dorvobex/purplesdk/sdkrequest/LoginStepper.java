/*
 * Moves a login on by one step from a yes/no answer. invoke turns the answer into 1 or 0. handle,
 * which also accepts any int directly, calls requestCodeData with the credentials' config for a
 * positive value and finish with null otherwise.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginStepper extends Lambda implements Function1 {
    public PSLoginRequest loginRequest;
    public CredentialsRequest credentialsRequest;

    public LoginStepper(PSLoginRequest loginRequest, CredentialsRequest credentialsRequest) {
        super(1);
        this.loginRequest = loginRequest;
        this.credentialsRequest = credentialsRequest;
    }

    public final void handle(int value) {
        // A kept config moves on to the login code's server; else the login ends refused.
        if (value > 0) {
            this.loginRequest.requestCodeData(this.credentialsRequest.getConfig());
        } else {
            this.loginRequest.finish(null, this.credentialsRequest);
        }
    }

    @Override
    public final Object invoke(Object value) {
        // Only Boolean.TRUE maps to 1. The values false and null and the String "true" all map to
        // 0, which takes the finish branch.
        handle(Boolean.TRUE.equals(value) ? 1 : 0);
        return Unit.INSTANCE;
    }
}
