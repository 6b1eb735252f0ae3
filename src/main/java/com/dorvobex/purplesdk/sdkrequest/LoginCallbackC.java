package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import io.device.neun.no5;
import io.device.neun.y74;

/**
 * One-argument invoke, hence super(1). request and continuation are stored as given, without
 * checks.
 */
public final class LoginCallbackC
        extends no5
        implements y74 {

    public PSLoginRequest request;
    public CredentialsRequest continuation;

    public LoginCallbackC(PSLoginRequest request, CredentialsRequest continuation) {
        super(1);
        this.request = request;
        this.continuation = continuation;
    }

    @Override
    public final native Object invoke(Object response);
}
