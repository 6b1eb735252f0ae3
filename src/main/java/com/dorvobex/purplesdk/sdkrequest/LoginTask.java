package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import io.device.neun.no5;
import io.device.neun.y74;
import kotlin.jvm.functions.Function0;

/**
 * One-argument invoke, hence super(1). request and continuation are stored unchecked; the
 * no-argument invoke (Function0) reads the same two under loginRequest and credentialsRequest.
 */
public final class LoginTask
        extends no5
        implements y74, Function0 {

    public PSLoginRequest request;
    public CredentialsRequest continuation;
    public PSLoginRequest loginRequest;
    public CredentialsRequest credentialsRequest;
    
    @Override
    public final native Object invoke(Object value);

    @Override
    public final native Object invoke();

    public LoginTask(PSLoginRequest request, CredentialsRequest continuation) {
        super(1);
        this.request = request;
        this.continuation = continuation;
        // Both requests must be supplied up front because invoke takes no arguments.
        this.loginRequest = request;
        this.credentialsRequest = continuation;
    }

}
