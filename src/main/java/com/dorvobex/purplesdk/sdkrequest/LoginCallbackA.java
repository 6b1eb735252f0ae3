package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import io.device.neun.no5;
import io.device.neun.y74;

/**
 * One-argument invoke, hence super(1). request and continuation are stored as passed, without
 * checks.
 */
public final class LoginCallbackA
        extends no5
        implements y74 {

    public PSLoginRequest request;
    public CredentialsRequest continuation;

    public LoginCallbackA(PSLoginRequest request, CredentialsRequest continuation) {
        super(1);
        this.request = request;
        this.continuation = continuation;
    }

    @Override
    public final native Object invoke(Object result);
}
