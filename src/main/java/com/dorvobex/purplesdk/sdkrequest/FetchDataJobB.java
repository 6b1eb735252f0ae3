/*
 * No-argument Kotlin callback that notifies the request's catchup listener, passing null because
 * it has no value of its own to forward.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FetchDataJobB
        extends Lambda
        implements Function0 {

    public PSFetchDataRequest request;

    public FetchDataJobB(PSFetchDataRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // The request's listener of this result, when the app set one.
        Function1 listener = request.getHCatchupListener();
        // When no listener is set nothing is called; the result is Unit in both cases.
        if (listener != null) {
            listener.invoke(null);
        }
        return Unit.INSTANCE;
    }
}
