/*
 * Two-argument Kotlin callback that passes a response and its LoginConfig to request.saveCodeLogin
 * and returns Unit; continuation is stored alongside the request.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import io.device.neun.LoginConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoginSuspendB extends Lambda
        implements Function2 {
    public PSLoginRequest request;
    public CredentialsRequest continuation;

    public LoginSuspendB(PSLoginRequest request, CredentialsRequest continuation) {
        super(2);
        this.request = request;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object response, Object second) {
        // The second argument must be a LoginConfig, or the cast throws ClassCastException.
        this.request.saveCodeLogin(response, (LoginConfig) second);
        return Unit.INSTANCE;
    }
}
