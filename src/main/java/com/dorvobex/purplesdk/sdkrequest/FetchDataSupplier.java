/*
 * Resolves the RequestExecutor from the global Koin container on every call and returns it. Koin
 * must be started, with that type defined, before the first call.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.device.neun.RequestExecutor;
import org.koin.java.KoinJavaComponent;

public final class FetchDataSupplier extends Lambda implements Function0 {
    public PSFetchDataRequest fetchDataRequest;

    public FetchDataSupplier(PSFetchDataRequest fetchDataRequest) {
        super(0);
        this.fetchDataRequest = fetchDataRequest;
    }

    @Override
    public final Object invoke() {
        // The executor that the request sends through, from Koin.
        return KoinJavaComponent.get(RequestExecutor.class);
    }
}
