package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.no5;
import io.device.neun.v74;
import kotlin.Unit;

/**
 * invoke takes no arguments, so super(0). The class holds only request.
 */
public final class SwitchProfileTask
        extends no5
        implements v74 {

    public PSSwitchProfileRequest request;
    
    @Override
    public final Object invoke() {
        this.request.relogin();
        return Unit.INSTANCE;
    }

    public SwitchProfileTask(PSSwitchProfileRequest request) {
        super(0);
        this.request = request;
    }

}
