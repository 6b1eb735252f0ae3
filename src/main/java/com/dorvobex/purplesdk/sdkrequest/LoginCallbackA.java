/*
 * One-argument Kotlin callback that passes the result it receives, unchecked and unchanged, to
 * request.finish together with the CredentialsRequest it was built with, then returns Unit. The
 * same request object is reused on every call.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginCallbackA
        extends Lambda
        implements Function1 {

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
