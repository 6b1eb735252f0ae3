/*
 * A one-argument callback that ends the captured login. It passes the received value and the
 * captured credentials request to finish and returns Unit. The value is not checked, so null or
 * any type reaches finish unchanged.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginContinuationConsumer extends Lambda implements Function1 {
    public CredentialsRequest credentialsRequest;
    public PSLoginRequest loginRequest;

    public LoginContinuationConsumer(CredentialsRequest credentialsRequest, PSLoginRequest loginRequest) {
        super(1);
        this.credentialsRequest = credentialsRequest;
        this.loginRequest = loginRequest;
    }

    @Override
    public final Object invoke(Object value) {
        // The number of playlists saved for the device, or null when none was.
        this.loginRequest.finish(value, this.credentialsRequest);
        return Unit.INSTANCE;
    }
}
