/*
 * No-argument Kotlin callback that calls request.switched() and returns Unit;
 * SwitchProfileCallback creates and runs one whenever it is invoked.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SwitchProfileJob
        extends Lambda
        implements Function0 {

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
