package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import io.device.neun.no5;
import io.device.neun.y74;
import kotlin.Unit;

/**
 * super(1) matches invoke(result). request and continuation are kept as given, without null
 * checks.
 */
public final class LoginCallbackB
        extends no5
        implements y74 {

    public PSLoginRequest request;
    public CredentialsRequest continuation;

    public LoginCallbackB(PSLoginRequest request, CredentialsRequest continuation) {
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
