package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import io.device.neun.no5;
import io.device.neun.y74;
import kotlin.Unit;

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
    public final Object invoke(Object response) {
        // The request failed: the server's status or the network error goes to the error listener.
        this.continuation.error((Throwable) response);
        return Unit.INSTANCE;
    }
}
