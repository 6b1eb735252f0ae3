/*
 * A two-argument callback that either logs in to a profile or ends the login. A Number above zero
 * in the first argument sends the second argument, as a LoginConfig, to loginProfile; anything
 * else calls finish with null and the captured credentials.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import io.device.neun.LoginConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoginPairProcessor extends Lambda implements Function2 {
    public PSLoginRequest loginRequest;
    public CredentialsRequest credentialsRequest;

    public LoginPairProcessor(PSLoginRequest loginRequest, CredentialsRequest credentialsRequest) {
        super(2);
        this.loginRequest = loginRequest;
        this.credentialsRequest = credentialsRequest;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Once the device's playlists are saved, the first one is logged in to.
        if (first instanceof Number && ((Number) first).intValue() > 0) {
            // For example, first = 1 logs in here. A Long of 4294967296 has an intValue of 0, so
            // it goes to the else branch even though it is positive.
            this.loginRequest.loginProfile((LoginConfig) second);
        } else {
            this.loginRequest.finish(null, this.credentialsRequest);
        }
        return Unit.INSTANCE;
    }
}
