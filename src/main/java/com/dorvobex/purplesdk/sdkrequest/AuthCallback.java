package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.no5;
import io.device.neun.y74;

/**
 * super(1) matches invoke(error). request is its only field.
 */
public final class AuthCallback
        extends no5
        implements y74 {

    public PSAuthRequest request;

    public AuthCallback(PSAuthRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final native Object invoke(Object error);
}
