/*
 * No-argument Kotlin callback, hence super(0), that starts the request by calling request.send()
 * and then returns Unit to its caller.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthTask
        extends Lambda
        implements Function0 {

    public PSAuthRequest request;
    
    @Override
    public final Object invoke() {
        this.request.send();
        return Unit.INSTANCE;
    }

    public AuthTask(PSAuthRequest request) {
        super(0);
        this.request = request;
    }
}
