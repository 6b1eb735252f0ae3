package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParseDataMapper extends Lambda implements Function1 {
    public PSParseDataRequest parseDataRequest;

    public ParseDataMapper(PSParseDataRequest parseDataRequest) {
        // Arity 1 matches Function1 and the one-argument invoke below.
        super(1);
        this.parseDataRequest = parseDataRequest;
    }

    @Override
    public final native Object invoke(Object value);
}
