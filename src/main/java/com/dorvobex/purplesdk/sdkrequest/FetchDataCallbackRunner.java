package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class FetchDataCallbackRunner extends Lambda implements Function3 {
    public PSFetchDataRequest fetchDataRequest;
    public Ref.ObjectRef callback;

    public FetchDataCallbackRunner(PSFetchDataRequest fetchDataRequest, Ref.ObjectRef callback) {
        // Arity 3 matches Function3; the callback holder is stored as given, so it is shared with
        // whoever created it.
        super(3);
        this.fetchDataRequest = fetchDataRequest;
        this.callback = callback;
    }

    @Override
    public final native Object invoke(Object first, Object second, Object third);
}
