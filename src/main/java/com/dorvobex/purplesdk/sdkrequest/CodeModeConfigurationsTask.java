package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.no5;
import io.device.neun.v74;

/**
 * invoke takes no arguments, so super(0). It carries request and no other state.
 */
public final class CodeModeConfigurationsTask
        extends no5
        implements v74 {
    public PSCodeModeConfigurationsRequest request;
    
    @Override
    public final Object invoke() {
        return this.request.init();
    }

    public CodeModeConfigurationsTask(PSCodeModeConfigurationsRequest request) {
        super(0);
        this.request = request;
    }
}
