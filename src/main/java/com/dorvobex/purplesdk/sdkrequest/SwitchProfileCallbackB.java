/*
 * One-argument Kotlin callback that reports a profile-switch failure to the request's credentials
 * request.
 */
package com.dorvobex.purplesdk.sdkrequest;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument invoke, hence super(1). The class holds only request.
 */
public final class SwitchProfileCallbackB
        extends Lambda
        implements Function1 {

    public PSSwitchProfileRequest request;

    public SwitchProfileCallbackB(PSSwitchProfileRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object throwable) {
        // The check picks the error(PSError) overload for a PSError. Anything else is cast to
        // Throwable, and a value that is neither throws ClassCastException.
        if (throwable instanceof PSError) {
            this.request.getCredentials().error((PSError) throwable);
        } else {
            this.request.getCredentials().error((Throwable) throwable);
        }
        return Unit.INSTANCE;
    }
}
