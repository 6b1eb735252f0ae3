/*
 * Two-argument Kotlin callback that sets the login config's domain from the responding server,
 * then saves the login with a LoginCallbackB built on the same request and continuation.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import io.device.neun.LoginConfig;
import io.device.neun.SyncRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoginSuspend extends Lambda implements Function2 {
    public PSLoginRequest request;
    public CredentialsRequest continuation;
    
    @Override
    public final Object invoke(Object response, Object second) {
        // The DNS server that answered becomes the login's server.
        LoginConfig config = this.continuation.getConfig();
        // The config is changed in place before saveLogin runs; a second argument that is not a
        // SyncRequest makes the cast throw.
        config.setDomainUrl(((SyncRequest) second).getBaseUrl());
        this.request.saveLogin(response, config, new LoginCallbackB(this.request, this.continuation));
        return Unit.INSTANCE;
    }

    public LoginSuspend(PSLoginRequest request, CredentialsRequest continuation) {
        super(2);
        this.request = request;
        this.continuation = continuation;
    }
}
