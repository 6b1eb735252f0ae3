/*
 * No-argument Kotlin callback that calls request.init() and returns its result unchanged, so the
 * caller receives init()'s value rather than Unit.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CodeModeConfigurationsTask
        extends Lambda
        implements Function0 {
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
