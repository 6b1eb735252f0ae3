package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParseDataSupplier extends Lambda implements Function0 {
    public PSParseDataRequest parseDataRequest;

    public ParseDataSupplier(PSParseDataRequest parseDataRequest) {
        // Arity 0 must stay in step with Function0 and the argument-free invoke.
        super(0);
        this.parseDataRequest = parseDataRequest;
    }

    @Override
    public final native Object invoke();
}
