package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Parameterless invoke pairs with super(0). request is its sole field.
 */
public final class LoginJob
        extends Lambda
        implements Function0 {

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
