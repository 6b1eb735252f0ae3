package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import io.device.neun.no5;
import io.device.neun.y74;
import kotlin.Unit;

/**
 * super(1) matches invoke(response). request and continuation are kept as passed, without null
 * checks.
 */
public final class LoginCallbackD
        extends no5
        implements y74 {

    public PSLoginRequest request;
    public CredentialsRequest continuation;

    public LoginCallbackD(PSLoginRequest request, CredentialsRequest continuation) {
        super(1);
        this.request = request;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object response) {
        // A stored login gives a number; anything else was refused.
        this.request.finish(response, this.continuation);
        return Unit.INSTANCE;
    }
}
