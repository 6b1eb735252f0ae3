/*
 * A no-argument supplier that returns the captured switch-profile request's profile. It reads the
 * profile on every call instead of caching it, so a later change on the request shows through.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SwitchProfileSupplier extends Lambda implements Function0 {
    public PSSwitchProfileRequest switchProfileRequest;

    public SwitchProfileSupplier(PSSwitchProfileRequest switchProfileRequest) {
        super(0);
        this.switchProfileRequest = switchProfileRequest;
    }

    @Override
    public final Object invoke() {
        return this.switchProfileRequest.profile();
    }
}
