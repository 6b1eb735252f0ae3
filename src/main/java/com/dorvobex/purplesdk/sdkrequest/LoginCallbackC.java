package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument invoke, hence super(1). request and continuation are stored as given, without
 * checks.
 */
public final class LoginCallbackC
        extends Lambda
        implements Function1 {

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
