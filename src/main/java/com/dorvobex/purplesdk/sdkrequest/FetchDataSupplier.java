package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FetchDataSupplier extends Lambda implements Function0 {
    public PSFetchDataRequest fetchDataRequest;

    public FetchDataSupplier(PSFetchDataRequest fetchDataRequest) {
        // Arity 0 must stay in step with Function0 and the argument-free invoke.
        super(0);
        this.fetchDataRequest = fetchDataRequest;
    }

    @Override
    public final native Object invoke();
}
