package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.no5;
import io.device.neun.v74;
import kotlin.Unit;

/**
 * Parameterless invoke pairs with super(0). request is the only field.
 */
public final class LoginJobB
        extends no5
        implements v74 {

    public PSLoginRequest request;

    public LoginJobB(PSLoginRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // The panel's code data of this login's code.
        this.request.requestCodeData(this.request.getCredentials().getConfig());
        return Unit.INSTANCE;
    }
}
