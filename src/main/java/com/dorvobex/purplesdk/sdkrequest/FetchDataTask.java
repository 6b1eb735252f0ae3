package com.dorvobex.purplesdk.sdkrequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * invoke takes no arguments, hence super(0). request is its only field.
 */
public final class FetchDataTask
        extends Lambda
        implements Function0 {

    public PSFetchDataRequest request;
    
    @Override
    public final Object invoke() {
        // The request's listener of this result, when the app set one.
        Function1 listener = request.getHTmdbListener();
        if (listener != null) {
            listener.invoke(null);
        }
        return Unit.INSTANCE;
    }

    public FetchDataTask(PSFetchDataRequest request) {
        super(0);
        this.request = request;
    }
}
