/*
 * Turns a two-argument failure callback into one error delivery. The first argument must be a
 * Throwable and the second a non-null Number, whose int value is passed as the status code; a Long
 * 404, for instance, becomes 404. The error goes out with a LoginCallbackC bound to the same login
 * and credentials.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoginContinuationPairHandler extends Lambda implements Function2 {
    public CredentialsRequest credentialsRequest;
    public PSLoginRequest loginRequest;

    public LoginContinuationPairHandler(CredentialsRequest credentialsRequest, PSLoginRequest loginRequest) {
        super(2);
        this.credentialsRequest = credentialsRequest;
        this.loginRequest = loginRequest;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // A failure and the server's status code, reported as one error.
        RequestErrorHandler.deliverError((Throwable) first, ((Number) second).intValue(), new LoginCallbackC(this.loginRequest, this.credentialsRequest));
        return Unit.INSTANCE;
    }
}
