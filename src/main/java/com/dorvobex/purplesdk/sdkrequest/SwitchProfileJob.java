package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.no5;
import io.device.neun.v74;
import kotlin.Unit;

/**
 * invoke takes no arguments, matching super(0). It keeps only request.
 */
public final class SwitchProfileJob
        extends no5
        implements v74 {

    public PSSwitchProfileRequest request;

    public SwitchProfileJob(PSSwitchProfileRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        this.request.switched();
        return Unit.INSTANCE;
    }
}
