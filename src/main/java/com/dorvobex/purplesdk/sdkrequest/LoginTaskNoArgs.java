package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.no5;
import io.device.neun.v74;
import kotlin.Unit;

/**
 * Zero-argument invoke pairs with super(0). request is the only state.
 */
public final class LoginTaskNoArgs
        extends no5
        implements v74 {

    public PSLoginRequest request;

    public LoginTaskNoArgs(PSLoginRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // Logs in to the first playlist saved for this login's device.
        this.request.loginProfile(this.request.getCredentials().getConfig());
        return Unit.INSTANCE;
    }
}
