/*
 * A two-argument callback that casts its second argument to LoginConfig and calls saveLogin with
 * the first argument and that config. It also passes a new LoginCallbackD bound to the same login
 * and credentials, which chains the next step of the login.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import io.device.neun.LoginConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoginPairCallback extends Lambda implements Function2 {
    public PSLoginRequest loginRequest;
    public CredentialsRequest credentialsRequest;

    public LoginPairCallback(PSLoginRequest loginRequest, CredentialsRequest credentialsRequest) {
        super(2);
        this.loginRequest = loginRequest;
        this.credentialsRequest = credentialsRequest;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        this.loginRequest.saveLogin(first, (LoginConfig) second, new LoginCallbackD(this.loginRequest, this.credentialsRequest));
        return Unit.INSTANCE;
    }
}
