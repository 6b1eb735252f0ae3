package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.no5;
import io.device.neun.y74;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * invoke takes one response, so super(1). Only request is held.
 */
public final class FetchDataCallback
        extends no5
        implements y74 {

    public PSFetchDataRequest request;

    public FetchDataCallback(PSFetchDataRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object response) {
        // The request's listener of this result, when the app set one.
        Function1 listener = request.getHSuccessListener();
        if (listener != null) {
            listener.invoke(response);
        }
        return Unit.INSTANCE;
    }
}
