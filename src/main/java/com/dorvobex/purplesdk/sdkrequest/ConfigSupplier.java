package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.PreferenceStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigSupplier extends Lambda implements Function0 {
    public PSConfigRequest configRequest;

    public ConfigSupplier(PSConfigRequest configRequest) {
        // Arity 0 matches Function0 and the argument-free invoke below.
        super(0);
        this.configRequest = configRequest;
    }

    @Override
    public final Object invoke() {
        // The config that a fetch kept, or null before the first one.
        return PreferenceStore.INSTANCE.hasConfig() ? PreferenceStore.INSTANCE.getConfigModel() : null;
    }
}
