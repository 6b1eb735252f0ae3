/*
 * A two-argument callback that casts its second argument to LoginConfig and calls saveM3u with the
 * first argument, that config and a new LoginResultMapper. Because LoginResultMapper passes
 * whatever it gets to finish, saveM3u's outcome ends the login.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import io.device.neun.LoginConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoginPairDispatcher extends Lambda implements Function2 {
    public PSLoginRequest loginRequest;
    public CredentialsRequest credentialsRequest;

    public LoginPairDispatcher(PSLoginRequest loginRequest, CredentialsRequest credentialsRequest) {
        super(2);
        this.loginRequest = loginRequest;
        this.credentialsRequest = credentialsRequest;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        this.loginRequest.saveM3u(first, (LoginConfig) second, new LoginResultMapper(this.loginRequest, this.credentialsRequest));
        return Unit.INSTANCE;
    }
}
