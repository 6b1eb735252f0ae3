package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.no5;
import io.device.neun.v74;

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
    public final native Object invoke();
}
