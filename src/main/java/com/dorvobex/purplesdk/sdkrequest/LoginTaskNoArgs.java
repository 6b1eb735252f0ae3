/*
 * No-argument Kotlin callback that calls request.loginProfile with the config from the request's
 * own credentials, reading that config at invocation time.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginTaskNoArgs
        extends Lambda
        implements Function0 {

    public PSLoginRequest request;

    public LoginTaskNoArgs(PSLoginRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // Logs in to the first playlist saved for this login's device.
        this.request.loginProfile(this.request.getCredentials().getConfig());
        // Returns Unit; loginProfile's result, if any, is not passed on.
        return Unit.INSTANCE;
    }
}
