/*
 * One-argument Kotlin callback that, whatever result it receives, marks the profile switch as done
 * by building a SwitchProfileJob and running it at once.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SwitchProfileCallback
        extends Lambda
        implements Function1 {

    public PSSwitchProfileRequest request;
    public CredentialsRequest continuation;

    public SwitchProfileCallback(PSSwitchProfileRequest request, CredentialsRequest continuation) {
        super(1);
        this.request = request;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object result) {
        // The profile's login was stored, so it is the current connection now.
        new SwitchProfileJob(this.request).invoke();
        return Unit.INSTANCE;
    }
}
