package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import io.device.neun.LoginConfig;
import io.device.neun.n84;
import io.device.neun.no5;
import kotlin.Unit;

/**
 * invoke takes two arguments, matching super(2). request and continuation are kept exactly as
 * passed.
 */
public final class LoginSuspendB extends no5
        implements n84 {
    public PSLoginRequest request;
    public CredentialsRequest continuation;

    public LoginSuspendB(PSLoginRequest request, CredentialsRequest continuation) {
        super(2);
        this.request = request;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object response, Object second) {
        this.request.saveCodeLogin(response, (LoginConfig) second);
        return Unit.INSTANCE;
    }
}
