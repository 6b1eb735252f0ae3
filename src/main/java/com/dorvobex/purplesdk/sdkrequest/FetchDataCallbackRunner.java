package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import com.dorvobex.purplesdk.sdkmodels.PSError;
import kotlin.Unit;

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
    public final Object invoke(Object first, Object second, Object third) {
        // first is the result for the listener held in callback, second a failure (with third, its
        // status code) that goes to the error listener instead.
        if (second != null) {
            return new FetchDataCallbackB(fetchDataRequest).invoke(new PSError((Throwable) second, ((Number) third).intValue()));
        }
        Function1 listener = (Function1) callback.element;
        if (listener != null) {
            listener.invoke(first);
        }
        return Unit.INSTANCE;
    }
}
