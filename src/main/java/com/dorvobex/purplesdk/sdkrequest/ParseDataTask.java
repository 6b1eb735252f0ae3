package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.no5;
import io.device.neun.y74;

/**
 * One-parameter invoke, hence super(1). It holds request and nothing more.
 */
public final class ParseDataTask
        extends no5
        implements y74 {

    public PSParseDataRequest request;

    public ParseDataTask(PSParseDataRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final native Object invoke(Object response);
}
