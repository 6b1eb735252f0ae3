/*
 * No-argument Kotlin callback that asks the request for code data, using the config of its
 * credentials request.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginJobB
        extends Lambda
        implements Function0 {

    public PSLoginRequest request;

    public LoginJobB(PSLoginRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // The panel's code data of this login's code.
        this.request.requestCodeData(this.request.getCredentials().getConfig());
        // Returns Unit, so any value from requestCodeData is discarded.
        return Unit.INSTANCE;
    }
}
