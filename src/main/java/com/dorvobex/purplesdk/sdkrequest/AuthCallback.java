/*
 * One-argument Kotlin callback that hands a failure to the login's credentials request as its
 * error.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthCallback
        extends Lambda
        implements Function1 {

    public PSAuthRequest request;

    public AuthCallback(PSAuthRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object error) {
        // The argument must be a Throwable; any other value makes this cast throw
        // ClassCastException.
        this.request.getCredentials().error((Throwable) error);
        return Unit.INSTANCE;
    }
}
