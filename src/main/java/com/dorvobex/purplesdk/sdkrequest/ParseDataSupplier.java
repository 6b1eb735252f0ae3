package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.device.neun.SessionRepository;
import org.koin.java.KoinJavaComponent;

public final class ParseDataSupplier extends Lambda implements Function0 {
    public PSParseDataRequest parseDataRequest;

    public ParseDataSupplier(PSParseDataRequest parseDataRequest) {
        // Arity 0 must stay in step with Function0 and the argument-free invoke.
        super(0);
        this.parseDataRequest = parseDataRequest;
    }

    @Override
    public final Object invoke() {
        // The session that the request stores into, from Koin (the request's lazy initializer).
        return KoinJavaComponent.get(SessionRepository.class);
    }
}
