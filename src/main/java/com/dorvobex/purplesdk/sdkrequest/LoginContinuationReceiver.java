/*
 * A one-argument callback that completes the captured login by handing its value, whatever its
 * type or null, together with the captured credentials request to finish, then returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginContinuationReceiver extends Lambda implements Function1 {
    public CredentialsRequest credentialsRequest;
    public PSLoginRequest loginRequest;

    public LoginContinuationReceiver(CredentialsRequest credentialsRequest, PSLoginRequest loginRequest) {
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
