package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import io.device.neun.no5;
import io.device.neun.y74;

/**
 * One-argument invoke, hence super(1). request and continuation are stored unchecked.
 */
public final class LoginTask
        extends no5
        implements y74 {

    public PSLoginRequest request;
    public CredentialsRequest continuation;
    
    @Override
    public final native Object invoke(Object value);

    public LoginTask(PSLoginRequest request, CredentialsRequest continuation) {
        super(1);
        this.request = request;
        this.continuation = continuation;
    }

}
