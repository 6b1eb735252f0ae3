/*
 * Resolves and returns the SessionRepository from the global Koin container on each call. Koin
 * must be started, with that type defined, before the first call.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.device.neun.SessionRepository;
import org.koin.java.KoinJavaComponent;

public final class FetchDataLoader extends Lambda implements Function0 {
    public PSFetchDataRequest fetchDataRequest;

    public FetchDataLoader(PSFetchDataRequest fetchDataRequest) {
        super(0);
        this.fetchDataRequest = fetchDataRequest;
    }

    @Override
    public final Object invoke() {
        // The session the request stores into, from Koin.
        return KoinJavaComponent.get(SessionRepository.class);
    }
}
