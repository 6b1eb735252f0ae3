package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.no5;
import io.device.neun.v74;

/**
 * Parameterless invoke pairs with super(0). request is its sole field.
 */
public final class LoginJob
        extends no5
        implements v74 {

    public PSLoginRequest request;

    public LoginJob(PSLoginRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // The panel's playlists of the device that this login is for.
        return this.request.deviceQuery(this.request.getCredentials().getConfig());
    }
}
