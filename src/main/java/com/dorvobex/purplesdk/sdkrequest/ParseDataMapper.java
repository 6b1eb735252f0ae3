package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ParseDataMapper extends Lambda implements Function1 {
    public PSParseDataRequest parseDataRequest;

    public ParseDataMapper(PSParseDataRequest parseDataRequest) {
        // Arity 1 matches Function1 and the one-argument invoke below.
        super(1);
        this.parseDataRequest = parseDataRequest;
    }

    @Override
    public final Object invoke(Object value) {
        // A failed parse goes to the error listener, when the app set one.
        Function1 listener = parseDataRequest.getHErrorListener();
        if (listener != null) {
            listener.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
