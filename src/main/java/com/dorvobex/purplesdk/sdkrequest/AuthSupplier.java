/*
 * A no-argument supplier that returns the captured request's config. It reads the config on every
 * call instead of keeping the first answer.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthSupplier extends Lambda implements Function0 {
    public PSAuthRequest authRequest;

    public AuthSupplier(PSAuthRequest authRequest) {
        super(0);
        this.authRequest = authRequest;
    }

    @Override
    public final Object invoke() {
        return this.authRequest.config();
    }
}
