package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FetchDataConsumer extends Lambda implements Function1 {
    public PSFetchDataRequest fetchDataRequest;

    public FetchDataConsumer(PSFetchDataRequest fetchDataRequest) {
        // Arity 1 must stay in step with Function1 and the one-argument invoke.
        super(1);
        this.fetchDataRequest = fetchDataRequest;
    }

    @Override
    public final native Object invoke(Object value);
}
