/*
 * Two-argument Kotlin callback that passes the response and its login settings to request.store
 * and returns Unit. The second argument must be a LoginConfig, or the cast throws
 * ClassCastException.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import io.device.neun.LoginConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AuthSuspend
        extends Lambda
        implements Function2 {
    public PSAuthRequest request;
    public CredentialsRequest continuation;
    
    public AuthSuspend(PSAuthRequest request, CredentialsRequest continuation) {
        super(2);
        this.request = request;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object response, Object it) {
        this.request.store(response, (LoginConfig) it);
        return Unit.INSTANCE;
    }
}
