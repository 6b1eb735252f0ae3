/*
 * One-argument Kotlin callback that forwards its argument unchanged, with the stored
 * CredentialsRequest, to request.finish and returns Unit. It is built with the request and
 * continuation it will serve.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginWithCallback
        extends Lambda
        implements Function1 {

    public PSLoginRequest request;
    public CredentialsRequest continuation;
    
    @Override
    public final Object invoke(Object value) {
        // A stored login gives a number; anything else was refused.
        this.request.finish(value, this.continuation);
        return Unit.INSTANCE;
    }

    /**
     * Both values are stored unchecked.
     */
    public LoginWithCallback(PSLoginRequest request, CredentialsRequest continuation) {
        super(1);
        this.request = request;
        this.continuation = continuation;
    }

}
