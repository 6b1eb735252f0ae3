/*
 * Returns the ConnectionManager2 looked up in the global Koin container on every call. Koin must
 * be started, with that type defined, before this runs.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.device.neun.ConnectionManager2;
import org.koin.java.KoinJavaComponent;

public final class FetchDataProducer extends Lambda implements Function0 {
    public PSFetchDataRequest fetchDataRequest;

    public FetchDataProducer(PSFetchDataRequest fetchDataRequest) {
        super(0);
        this.fetchDataRequest = fetchDataRequest;
    }

    @Override
    public final Object invoke() {
        // The session's connection manager, from Koin.
        return KoinJavaComponent.get(ConnectionManager2.class);
    }
}
