/*
 * A no-argument task that tells the captured request to send its config to the app each time it
 * runs, then returns Unit. Any exception from that call goes straight to the caller.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigTask2 extends Lambda implements Function0 {
    public PSConfigRequest configRequest;

    public ConfigTask2(PSConfigRequest configRequest) {
        super(0);
        this.configRequest = configRequest;
    }

    @Override
    public final Object invoke() {
        this.configRequest.sendConfigToApp();
        return Unit.INSTANCE;
    }
}
