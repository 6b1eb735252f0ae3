/*
 * Takes three Strings in the order domain URL, username, password and writes them into the config
 * that the credentials request returns. It then calls xstreamLogin with that same config object
 * and an InitCallback16_1 bound to the login and config.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import io.device.neun.LoginConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class LoginTripleCallback extends Lambda implements Function3 {
    public PSLoginRequest loginRequest;
    public CredentialsRequest credentialsRequest;

    public LoginTripleCallback(PSLoginRequest loginRequest, CredentialsRequest credentialsRequest) {
        super(3);
        this.loginRequest = loginRequest;
        this.credentialsRequest = credentialsRequest;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // The server and line that the panel named log in through the player API.
        LoginConfig config = this.credentialsRequest.getConfig();
        // The casts accept null, so a null argument is written as null. A non-String argument
        // throws ClassCastException, which leaves any fields already set changed and xstreamLogin
        // never called.
        config.setDomainUrl((String) first);
        config.setUsername((String) second);
        config.setPassword((String) third);
        this.loginRequest.xstreamLogin(config, new InitCallback16_1(this.loginRequest, config));
        return Unit.INSTANCE;
    }
}
