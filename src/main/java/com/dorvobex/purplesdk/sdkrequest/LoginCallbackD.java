/*
 * One-argument Kotlin callback that passes its argument as it is, along with the
 * CredentialsRequest fixed at construction, to request.finish. It checks nothing itself and always
 * returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginCallbackD
        extends Lambda
        implements Function1 {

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
