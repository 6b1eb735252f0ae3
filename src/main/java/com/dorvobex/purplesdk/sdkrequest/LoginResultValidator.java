/*
 * A one-argument callback that ignores its value and reports success with 1 through the captured
 * credentials request. Even null or an error payload therefore counts as success, and finish is
 * not reached through this path.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginResultValidator extends Lambda implements Function1 {
    public PSLoginRequest loginRequest;
    public CredentialsRequest credentialsRequest;

    public LoginResultValidator(PSLoginRequest loginRequest, CredentialsRequest credentialsRequest) {
        super(1);
        this.loginRequest = loginRequest;
        this.credentialsRequest = credentialsRequest;
    }

    @Override
    public final Object invoke(Object value) {
        // Any answer of the panel means the registration was taken.
        this.credentialsRequest.success(1);
        return Unit.INSTANCE;
    }
}
