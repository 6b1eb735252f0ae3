package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import io.device.neun.no5;
import io.device.neun.y74;

/**
 * super(1) matches the one-argument invoke. request and continuation are stored exactly as passed,
 * without null checks.
 */
public final class SwitchProfileCallback
        extends no5
        implements y74 {

    public PSSwitchProfileRequest request;
    public CredentialsRequest continuation;

    public SwitchProfileCallback(PSSwitchProfileRequest request, CredentialsRequest continuation) {
        super(1);
        this.request = request;
        this.continuation = continuation;
    }

    @Override
    public final native Object invoke(Object result);
}
