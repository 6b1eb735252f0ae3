package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.no5;
import io.device.neun.y74;
import kotlin.Unit;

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
    public final Object invoke(Object error) {
        this.request.getCredentials().error((Throwable) error);
        return Unit.INSTANCE;
    }
}
