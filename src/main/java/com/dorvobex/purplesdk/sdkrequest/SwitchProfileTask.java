/*
 * No-argument Kotlin callback that asks the request to log in again through request.relogin() and
 * returns Unit once that call comes back.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SwitchProfileTask
        extends Lambda
        implements Function0 {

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
