package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FetchDataWorker extends Lambda implements Function0 {
    public PSFetchDataRequest fetchDataRequest;

    public FetchDataWorker(PSFetchDataRequest fetchDataRequest) {
        // Arity 0 matches Function0 and the argument-free invoke below.
        super(0);
        this.fetchDataRequest = fetchDataRequest;
    }

    @Override
    public final native Object invoke();
}
