/*
 * A one-argument callback that hands every value it receives to the captured request's report
 * method and then returns Unit, so it can stand in wherever a (T) -> Unit is expected.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthMapper extends Lambda implements Function1 {
    public PSAuthRequest authRequest;

    public AuthMapper(PSAuthRequest authRequest) {
        super(1);
        this.authRequest = authRequest;
    }

    @Override
    public final Object invoke(Object value) {
        this.authRequest.report(value);
        return Unit.INSTANCE;
    }
}
