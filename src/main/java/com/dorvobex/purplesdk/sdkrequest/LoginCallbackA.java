package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import io.device.neun.no5;
import io.device.neun.y74;
import kotlin.Unit;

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
    public final Object invoke(Object result) {
        // A stored login gives a number; anything else was refused.
        this.request.finish(result, this.continuation);
        return Unit.INSTANCE;
    }
}
