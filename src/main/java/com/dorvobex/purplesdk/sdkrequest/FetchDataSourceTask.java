package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FetchDataSourceTask extends Lambda implements Function0 {
    public PSFetchDataRequest fetchDataRequest;

    public FetchDataSourceTask(PSFetchDataRequest fetchDataRequest) {
        // Arity 0 matches Function0 and the argument-free invoke below.
        super(0);
        this.fetchDataRequest = fetchDataRequest;
    }

    @Override
    public final native Object invoke();
}
