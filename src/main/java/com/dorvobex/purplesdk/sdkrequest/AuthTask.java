package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.no5;
import io.device.neun.v74;
import kotlin.Unit;

/**
 * super(0) matches the parameterless invoke. request is the only field.
 */
public final class AuthTask
        extends no5
        implements v74 {

    public PSAuthRequest request;
    
    @Override
    public final Object invoke() {
        this.request.send();
        return Unit.INSTANCE;
    }

    public AuthTask(PSAuthRequest request) {
        super(0);
        this.request = request;
    }
}
