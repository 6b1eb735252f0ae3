package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import io.device.neun.n84;
import io.device.neun.no5;

/**
 * Two-argument invoke pairs with super(2). request and continuation are stored exactly as passed.
 */
public final class LoginSuspend extends no5 implements n84 {
    public PSLoginRequest request;
    public CredentialsRequest continuation;
    
    @Override
    public final native Object invoke(Object response, Object second);

    public LoginSuspend(PSLoginRequest request, CredentialsRequest continuation) {
        super(2);
        this.request = request;
        this.continuation = continuation;
    }
}
